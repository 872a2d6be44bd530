// Stand-in for IC2's TileEntityInventory: a sided inventory over the tile's InvSlots, saved slot by slot in NBT.
package ic2.core.block;

import ic2.core.block.invslot.InvSlot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public abstract class TileEntityInventory extends TileEntityBlock implements ISidedInventory {
    public final List<InvSlot> invSlots = new ArrayList<>();

    public void addInvSlot(InvSlot invSlot) {
        invSlots.add(invSlot);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        NBTTagCompound slots = nbt.func_74775_l("InvSlots");
        for (InvSlot slot : invSlots) {
            slot.readFromNbt(slots.func_74775_l(slot.name));
        }
        if (nbt.func_74764_b("Items")) {
            NBTTagList list = nbt.func_150295_c("Items", 10);
            for (int i = 0; i < list.func_74745_c(); i++) {
                NBTTagCompound tag = list.func_150305_b(i);
                int index = tag.func_74771_c("Slot") & 255;
                for (InvSlot slot : invSlots) {
                    if (slot.oldStartIndex >= 0 && index >= slot.oldStartIndex && index < slot.oldStartIndex + slot.size()) {
                        slot.put(index - slot.oldStartIndex, ItemStack.func_77949_a(tag));
                    }
                }
            }
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        NBTTagCompound slots = new NBTTagCompound();
        for (InvSlot slot : invSlots) {
            NBTTagCompound tag = new NBTTagCompound();
            slot.writeToNbt(tag);
            slots.func_74782_a(slot.name, tag);
        }
        nbt.func_74782_a("InvSlots", slots);
    }

    private InvSlot slotAt(int index) {
        for (InvSlot slot : invSlots) {
            if (index < slot.size()) return slot;
            index -= slot.size();
        }
        return null;
    }

    private int offsetIn(int index) {
        for (InvSlot slot : invSlots) {
            if (index < slot.size()) return index;
            index -= slot.size();
        }
        return -1;
    }

    @Override
    public int func_70302_i_() {
        int size = 0;
        for (InvSlot slot : invSlots) size += slot.size();
        return size;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        InvSlot slot = slotAt(index);
        return slot == null ? null : slot.get(offsetIn(index));
    }

    @Override
    public ItemStack func_70298_a(int index, int amount) {
        ItemStack stack = func_70301_a(index);
        if (stack == null || amount <= 0) return null;
        if (amount >= stack.field_77994_a) {
            func_70299_a(index, null);
            return stack;
        }
        ItemStack ret = stack.func_77979_a(amount);
        func_70296_d();
        return ret;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        if (stack != null) func_70299_a(index, null);
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        InvSlot slot = slotAt(index);
        if (slot != null) {
            slot.put(offsetIn(index), stack);
        }
    }

    @Override
    public abstract String func_145825_b();

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
        super.func_70296_d();
        for (InvSlot slot : invSlots) slot.onChanged();
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Only checks that the tile is still valid; IC2 also requires the player to be near the
        // block.
        return !func_145837_r();
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        InvSlot slot = slotAt(index);
        return slot != null && slot.canInput() && slot.accepts(stack);
    }

    @Override
    public int[] func_94128_d(int side) {
        int[] ret = new int[func_70302_i_()];
        for (int i = 0; i < ret.length; i++) ret[i] = i;
        return ret;
    }

    @Override
    public boolean func_102007_a(int index, ItemStack stack, int side) {
        InvSlot slot = slotAt(index);
        return slot != null && slot.canInput() && slot.accepts(stack) && slot.preferredSide.matches(side);
    }

    @Override
    public boolean func_102008_b(int index, ItemStack stack, int side) {
        InvSlot slot = slotAt(index);
        return slot != null && slot.canOutput() && slot.preferredSide.matches(side);
    }
}
