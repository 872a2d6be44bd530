/*
 * Adds a single ItemStack output to a recipe.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils.api;

import net.minecraft.item.ItemStack;

public interface IRecipeOneResult extends IRecipe {

    ItemStack getOutput();

}
