// Stand-in for AE2's ItemBasicStorageCell: an item storage cell of a number of bytes.
package appeng.items.storage;

import appeng.api.implementations.items.IStorageCell;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemBasicStorageCell extends Item implements IStorageCell {
    private final int bytes;

    public ItemBasicStorageCell(int kilobytes) {
        this.bytes = kilobytes * 1024;
        func_77625_d(1);
    }

    public int getBytes(ItemStack cell) {
        return bytes;
    }

    @Override
    public boolean isStorageCell(ItemStack i) {
        return true;
    }
}
