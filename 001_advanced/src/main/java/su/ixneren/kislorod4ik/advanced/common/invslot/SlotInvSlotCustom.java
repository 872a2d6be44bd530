/*
 * Container slot that stands for one index of an InvSlotCustom section rather than a numbered slot
 * of the tile's IInventory. Validation, reading, writing and splitting all go through the section,
 * and func_75218_e is called after every change. The stack limit also comes from the section.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IInvSlotCustom;

public class SlotInvSlotCustom<T extends TileEntity & IInvSlotCustom<T>> extends Slot {

    public final InvSlotCustom<T> invSlot;
    public final int index;

    public SlotInvSlotCustom(InvSlotCustom<T> invSlot, int index, int x, int y) {
        // The -1 passed to the superclass is not used for access here. Every read and write uses
        // the section and this.index instead.
        super(invSlot.base, -1, x, y);
        this.invSlot = invSlot;
        this.index = index;
    }

    public boolean func_75214_a(ItemStack itemStack) {
        return invSlot.accepts(itemStack);
    }

    public ItemStack func_75211_c() {
        return invSlot.get(index);
    }

    public void func_75215_d(ItemStack itemStack) {
        invSlot.put(index, itemStack);
        this.func_75218_e();
    }

    /**
     * A request at least as large as the stack empties the slot and returns the stack itself.
     * Otherwise a copy carries the amount taken. For example, a stack of 10 with amount 4 returns
     * 4 and leaves 6 in place.
     */
    public ItemStack func_75209_a(int amount) {
        ItemStack itemStack = invSlot.get(index);
        if (itemStack == null) {
            return null;
        } else if (itemStack.field_77994_a <= amount) {
            invSlot.put(index, null);
            this.func_75218_e();
            return itemStack;
        } else {
            ItemStack ret = itemStack.func_77946_l();
            ret.field_77994_a = amount;
            itemStack.field_77994_a -= amount;
            this.func_75218_e();
            return ret;
        }
    }

    @Override
    public boolean func_75217_a(IInventory inv, int slotIndex) {
        // Walks the tile's sections in order, subtracting each size until the flat index falls
        // inside one. It then compares that local index with this slot's index.
        if (inv == invSlot.base) {
            for (InvSlotCustom<T> section : invSlot.base.getInvSlots()) {
                if (slotIndex < section.size()) {
                    return slotIndex == index;
                }

                slotIndex -= section.size();
            }
        }
        return false;
    }

    @Override
    public int func_75219_a() {
        return invSlot.getStackSizeLimit();
    }
}
