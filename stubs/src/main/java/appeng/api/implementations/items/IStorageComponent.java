// Stand-in for AE2's IStorageComponent: a storage component item.
package appeng.api.implementations.items;

import net.minecraft.item.ItemStack;

public interface IStorageComponent {
    boolean isStorageComponent(ItemStack is);
}
