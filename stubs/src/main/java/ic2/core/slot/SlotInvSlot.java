// Stand-in for IC2's SlotInvSlot: a container slot reading and writing one position of an InvSlot.
package ic2.core.slot;

import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.ItemStack;
import net.minecraft.inventory.Slot;

public class SlotInvSlot extends Slot {
    public final InvSlot invSlot;
    public final int index;

    public SlotInvSlot(InvSlot invSlot, int index, int x, int y) {
        super(invSlot.base, invSlot.base == null ? index : globalIndex(invSlot, index), x, y);
        this.invSlot = invSlot;
        this.index = index;
    }

    private static int globalIndex(InvSlot invSlot, int index) {
        int offset = 0;
        for (InvSlot slot : invSlot.base.invSlots) {
            if (slot == invSlot) return offset + index;
            offset += slot.size();
        }
        return index;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return invSlot.accepts(stack);
    }

    @Override
    public ItemStack func_75211_c() {
        return invSlot.get(index);
    }

    @Override
    public void func_75215_d(ItemStack stack) {
        invSlot.put(index, stack);
        func_75218_e();
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        ItemStack stack = invSlot.get(index);
        if (stack == null || amount <= 0) return null;
        ItemStack ret;
        if (amount >= stack.field_77994_a) {
            ret = stack;
            invSlot.put(index, null);
        } else {
            ret = stack.func_77979_a(amount);
            invSlot.onChanged();
        }
        func_75218_e();
        return ret;
    }

    @Override
    public int func_75219_a() {
        return invSlot.getStackSizeLimit();
    }
}
