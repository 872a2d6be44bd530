// Stand-in for AE2's IStorageCell: a storage cell item.
package appeng.api.implementations.items;

import net.minecraft.item.ItemStack;

public interface IStorageCell {
    boolean isStorageCell(ItemStack i);
}
