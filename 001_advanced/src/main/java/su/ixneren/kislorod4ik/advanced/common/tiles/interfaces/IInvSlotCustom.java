/*
 * Builds one flat sided inventory out of an ordered list of custom inventory slots, each covering
 * several indices. A flat index is found by walking the list and subtracting each slot's size
 * until the index falls inside one, so the order of getInvSlots decides every index. Side rules
 * let a slot whose preferred side matches take the item. They also refuse an item at a slot when
 * another slot that prefers that side would take it. Each slot is saved under its own name, and an
 * older flat item list can still be loaded by old start index.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

import java.util.List;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotCustom;

public interface IInvSlotCustom<T extends TileEntity & IInvSlotCustom<T>> extends ISidedInventory {

    List<InvSlotCustom<T>> getInvSlots();

    default void addInvSlot(InvSlotCustom<T> invSlot) {
        // Adding a slot appends it, so it takes the indices after every slot already in the list.
        getInvSlots().add(invSlot);
    }

    /**
     * Determine whether the specified slot can be input by the specified item stack.
     *
     * @param index Index of the slot.
     * @param itemStack the item stack to check
     * @return Whether the stack is valid for the slot.
     */
    @Override
    default boolean func_94041_b(int index, ItemStack itemStack) {
        InvSlotCustom<T> invSlot = this.getInvSlot(index);
        return invSlot != null && invSlot.canInput() && invSlot.accepts(itemStack);
    }

    // ISidedInventory

    @Override
    default int[] func_94128_d(int side) {
        // Every side exposes every index: ret[i] = i++ stores the old i, giving 0, 1, ..., size-1.
        int[] ret = new int[this.func_70302_i_()];
        int i = 0;
        while (i < ret.length) {
            ret[i] = i++;
        }
        return ret;
    }

    @Override
    default boolean func_102007_a(int index, ItemStack itemStack, int side) {
        InvSlotCustom<T> targetSlot = this.getInvSlot(index);

        if (targetSlot == null) {
            return false;
        }

        if (!targetSlot.canInput() || !targetSlot.accepts(itemStack)) {
            return false;
        }

        // A slot that prefers this side accepts anything it can take from that side.
        if (targetSlot.preferredSide != InvSlotCustom.InvSide.ANY && targetSlot.preferredSide.matches(side)) {
            return true;
        }

        // Otherwise the item is refused if another slot prefers this side and would take it, which
        // steers it to that slot instead.
        for (InvSlotCustom<T> invSlot : this.getInvSlots()) {
            if (invSlot != targetSlot && invSlot.preferredSide != InvSlotCustom.InvSide.ANY
                && invSlot.preferredSide.matches(side)
                && invSlot.canInput()
                && invSlot.accepts(itemStack)) {
                return false;
            }
        }

        return true;
    }

    @Override
    default boolean func_102008_b(int index, ItemStack itemStack, int side) {
        InvSlotCustom<T> targetSlot = this.getInvSlot(index);

        if (targetSlot == null) {
            return false;
        }

        if (!targetSlot.canOutput()) {
            return false;
        }

        boolean correctSide = targetSlot.preferredSide.matches(side);

        if (targetSlot.preferredSide != InvSlotCustom.InvSide.ANY && correctSide) {
            return true;
        }

        for (InvSlotCustom<T> invSlot : this.getInvSlots()) {
            // Extraction is refused when another output slot matches this side, except when that
            // slot prefers ANY and the target slot also matches the side.
            if (invSlot != targetSlot && !(invSlot.preferredSide == InvSlotCustom.InvSide.ANY && correctSide)
                && invSlot.preferredSide.matches(side)
                && invSlot.canOutput()) {
                return false;
            }
        }

        return true;
    }

    // IInventory

    @Override
    default int func_70302_i_() {
        int ret = 0;
        for (InvSlotCustom<T> invSlot : this.getInvSlots()) {
            // The size is the sum of all slot sizes, and 0 when there are no slots.
            ret += invSlot.size();
        }
        return ret;
    }

    @Override
    default ItemStack func_70301_a(int index) {
        for (InvSlotCustom<T> invSlot : this.getInvSlots()) {
            // Example: with slots of size 2 and 3, index 3 skips the first slot (3 >= 2), becomes
            // 1 and returns the second item of the second slot; an index past the end returns
            // null.
            if (index < invSlot.size()) {
                return invSlot.get(index);
            }
            index -= invSlot.size();
        }

        return null;
    }

    @Override
    default ItemStack func_70298_a(int index, int amount) {
        ItemStack stack = this.func_70301_a(index);

        if (stack == null) {
            return null;
        }

        // Taking the whole stack or more clears the index and returns the stack itself, not a
        // copy.
        if (amount >= stack.field_77994_a) {
            this.func_70299_a(index, null);
            return stack;
        }

        if (amount != 0) {
            // A negative amount grows the stack, up to the free space under the smaller of the
            // slot limit and the item's max size; 10 items in a slot of limit 64 asked for -70
            // becomes -54, leaving 64.
            if (amount < 0) {
                int space = Math.min(
                    this.getInvSlot(index)
                        .getStackSizeLimit(),
                    stack.func_77976_d()) - stack.field_77994_a;
                amount = Math.max(amount, -space);
            }

            stack.field_77994_a -= amount;
            this.getInvSlot(index)
                .onChanged();
        }

        // The returned copy carries the amount taken, which is negative when the stack grew and 0
        // when amount was 0.
        ItemStack ret = stack.func_77946_l();
        ret.field_77994_a = amount;
        return ret;
    }

    @Override
    default ItemStack func_70304_b(int index) {
        ItemStack ret = this.func_70301_a(index);

        if (ret != null) {
            this.func_70299_a(index, null);
        }

        return ret;
    }

    @Override
    default void func_70299_a(int index, ItemStack itemStack) {
        // Same walk as func_70301_a; an index past the last slot changes nothing.
        for (InvSlotCustom<T> invSlot : this.getInvSlots()) {
            if (index < invSlot.size()) {
                invSlot.put(index, itemStack);
                break;
            }
            index -= invSlot.size();
        }
    }

    @Override
    default boolean func_145818_k_() {
        return false;
    }

    @Override
    default int func_70297_j_() {
        // The inventory's stack limit is the largest limit of any slot, and 0 with no slots.
        int max = 0;

        for (InvSlotCustom<T> slot : this.getInvSlots()) {
            max = Math.max(max, slot.getStackSizeLimit());
        }

        return max;
    }

    @Override
    default void func_70295_k_() {
        /* empty */
    }

    @Override
    default void func_70305_f() {
        /* empty */
    }

    // get the InvSlot this inventory index is assigned to
    default InvSlotCustom<T> getInvSlot(int index) {
        for (InvSlotCustom<T> invSlot : this.getInvSlots()) {
            if (index < invSlot.size()) {
                return invSlot;
            }
            index -= invSlot.size();
        }

        // Returns null past the last slot. func_70298_a calls this without a check, which holds
        // because it returns early when the same index yields no stack.
        return null;
    }

    // inventory slot persistence

    default void writeInternalNBT(NBTTagCompound nbt) {
        NBTTagCompound invSlotsTag = new NBTTagCompound();
        for (InvSlotCustom<T> invSlot : this.getInvSlots()) {
            NBTTagCompound invSlotTag = new NBTTagCompound();
            invSlot.writeToNbt(invSlotTag);
            // Each slot is stored under its name, so two slots with the same name would share one
            // tag entry.
            invSlotsTag.func_74782_a(invSlot.name, invSlotTag);
        }
        nbt.func_74782_a("InvSlots", invSlotsTag);
    }

    /**
     * Load the inventory slots from the supplied tag compound.
     *
     * @param nbt Tag compound to read
     * @see #writeInternalNBT
     */
    default void readInternalNBT(NBTTagCompound nbt) {
        // legacy support
        if (nbt.func_74764_b("Items")) {
            NBTTagList nbtTagList = nbt.func_150295_c("Items", 10);
            for (int i = 0; i < nbtTagList.func_74745_c(); i++) {
                NBTTagCompound nbtTagCompoundSlot = nbtTagList.func_150305_b(i);
                byte slot = nbtTagCompoundSlot.func_74771_c("Slot");

                int maxOldStartIndex = -1;
                InvSlotCustom<T> maxSlot = null;

                for (InvSlotCustom<T> invSlot : this.getInvSlots()) {
                    // Picks the slot with the greatest old start index that is not above the saved
                    // slot number.
                    if (invSlot.oldStartIndex <= slot && invSlot.oldStartIndex > maxOldStartIndex) {
                        maxOldStartIndex = invSlot.oldStartIndex;
                        maxSlot = invSlot;
                    }
                }

                if (maxSlot != null) {
                    // Example: with old start indices 0 (size 2) and 2 (size 3), saved slot 3 goes
                    // to the second slot at index 1; an offset beyond the slot is clamped to its
                    // last index.
                    int index = Math.min(slot - maxOldStartIndex, maxSlot.size() - 1);
                    maxSlot.put(index, ItemStack.func_77949_a(nbtTagCompoundSlot));
                }
            }
        }

        // Named slot tags are read after the legacy list, for every slot by its name.
        NBTTagCompound invSlotsTag = nbt.func_74775_l("InvSlots");
        for (InvSlotCustom<T> invSlot : this.getInvSlots()) {
            invSlot.readFromNbt(invSlotsTag.func_74775_l(invSlot.name));
        }
    }
}
