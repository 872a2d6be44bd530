// Stand-in for AE2's IStorageComponent: a storage component item and its size in bytes.
package appeng.api.implementations.items;

import net.minecraft.item.ItemStack;

public interface IStorageComponent {
    int getBytes(ItemStack is);

    boolean isStorageComponent(ItemStack is);
}
