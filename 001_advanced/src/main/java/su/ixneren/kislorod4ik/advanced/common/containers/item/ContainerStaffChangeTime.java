/*
 * Container for the time-changing staff's inventory. The player inventory is bound first at 10,
 * 47, so it takes slot numbers 0–35, and then come two item slots at x 73 and 91, y 16. Each item
 * slot accepts only non-empty stacks that match an entry of InventoryStaffChangeTime.STAFF_CACHE.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.item;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryStaffChangeTime;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public class ContainerStaffChangeTime extends ContainerForItem {

    public ContainerStaffChangeTime(InventoryStaffChangeTime inventory) {
        super(inventory);

        //Player inv
        this.bindPlayerInventory(10, 47);

        //Item slots -> 2 slots
        int id = 0;
        for(int i = 0; i < 2; i++) {
            addSlotToContainer(new Slot(inventory, id++, 73 + i * 18, 16) {
                @Override
                public boolean func_75214_a(ItemStack stack) {
                    if(stack == null || stack.field_77994_a <= 0)
                        return false;
                    // Linear scan where the first cached stack that passes isItemStackEqualFast
                    // admits the stack; an empty cache rejects everything.
                    for(ItemStack s: InventoryStaffChangeTime.STAFF_CACHE) {
                        if(StackUtils.isItemStackEqualFast(s, stack))
                            return true;
                    }
                    return false;
                }
            }, true);
        }
    }

}
