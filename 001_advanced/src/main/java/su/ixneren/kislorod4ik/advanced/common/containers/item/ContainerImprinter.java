/*
 * Container for the imprinter inventory that adds only the player's hotbar and main inventory, at
 * 10, 139.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.item;

import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryImprinter;

public class ContainerImprinter extends ContainerForItem {

    public ContainerImprinter(InventoryImprinter inventory) {
        super(inventory);

        //Player inv
        this.bindPlayerInventory(10, 139);
    }
}
