// Stand-in for AE2's ItemCreativeStorageCell: the creative storage cell item.
package appeng.items.storage;

import net.minecraft.item.Item;

public class ItemCreativeStorageCell extends Item {
}
