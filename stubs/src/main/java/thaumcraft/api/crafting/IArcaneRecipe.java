// Stand-in for Thaumcraft's IArcaneRecipe: an arcane workbench recipe with output and research key.
package thaumcraft.api.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public interface IArcaneRecipe {
    ItemStack getCraftingResult(IInventory inv);

    ItemStack getRecipeOutput();

    String getResearch();
}
