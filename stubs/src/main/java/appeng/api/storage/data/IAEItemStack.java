// Stand-in for AE2's IAEItemStack: an item stack with a long size.
package appeng.api.storage.data;

import net.minecraft.item.ItemStack;

public interface IAEItemStack extends IAEStack<IAEItemStack> {
    ItemStack getItemStack();
}
