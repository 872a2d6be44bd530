/*
 * Container for the teleportation staff's inventory. The player inventory is bound first at 10,
 * 47, giving slot numbers 0–35, and then two item slots follow at x 73 and 91, y 16. Both item
 * slots accept only non-empty stacks that match a key of InventoryStaffTeleportation.STAFF_CACHE.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.item;

import java.util.Map;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryStaffTeleportation;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public class ContainerStaffTeleportation extends ContainerForItem {

    public ContainerStaffTeleportation(InventoryStaffTeleportation inventory) {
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
                    // Only the map's keys are compared and the String values play no part. An
                    // empty map rejects every stack.
                    for(Map.Entry<ItemStack, String> item: InventoryStaffTeleportation.STAFF_CACHE.entrySet()) {
                        if(StackUtils.isItemStackEqualFast(item.getKey(), stack))
                            return true;
                    }
                    return false;
                }
            }, true);
        }
    }

}
