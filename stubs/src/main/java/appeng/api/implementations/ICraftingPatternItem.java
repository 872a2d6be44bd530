// Stand-in for AE2's ICraftingPatternItem: an item that encodes a crafting pattern.
package appeng.api.implementations;

import appeng.api.networking.crafting.ICraftingPatternDetails;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface ICraftingPatternItem {
    ICraftingPatternDetails getPatternForItem(ItemStack is, World w);
}
