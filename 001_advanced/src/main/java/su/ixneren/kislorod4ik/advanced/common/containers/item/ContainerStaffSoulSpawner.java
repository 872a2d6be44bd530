/*
 * Container for the soul-spawner staff's inventory. After the player inventory at 10, 47, it adds
 * a row of nine slots from x 10 to 154 at y 16.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.item;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryStaffSoulSpawner;

public class ContainerStaffSoulSpawner extends ContainerForItem {

    public ContainerStaffSoulSpawner(InventoryStaffSoulSpawner inventory) {
        super(inventory);

        //Player inv
        this.bindPlayerInventory(10, 47);

        //Soul items slots -> 9 slots
        int id = 0;
        for(int i = 0; i < 9; i++) {
            addSlotToContainer(new Slot(inventory, id++, 10 + i * 18, 16) {
                @Override
                public boolean func_75214_a(ItemStack stack) {
                    // Null or empty stacks are refused here, so isSoulValid only ever sees stacks
                    // with a positive size.
                    if(stack == null || stack.field_77994_a <= 0)
                        return false;
                    return InventoryStaffSoulSpawner.isSoulValid(stack);
                }
            }, true);
        }
    }

}
