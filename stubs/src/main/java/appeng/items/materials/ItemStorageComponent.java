// Stand-in for AE2's storage components (1k to 64k): items of a number of bytes.
package appeng.items.materials;

import appeng.api.implementations.items.IStorageComponent;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemStorageComponent extends Item implements IStorageComponent {
    private final int bytes;

    public ItemStorageComponent(int kilobytes) {
        this.bytes = kilobytes * 1024;
    }

    @Override
    public int getBytes(ItemStack is) {
        return bytes;
    }

    @Override
    public boolean isStorageComponent(ItemStack is) {
        return true;
    }
}
