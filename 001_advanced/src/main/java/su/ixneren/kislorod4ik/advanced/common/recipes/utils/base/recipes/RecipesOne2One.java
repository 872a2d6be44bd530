/*
 * Single-input registry where a non-ItemStack argument yields null. An ItemStack is hashed with
 * RecipeUtils.itemStackHashCode, and the stored recipe is returned only if testWithInput accepts
 * it with the amount check, so a hash hit with too small a field_77994_a still gives null.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils.base.recipes;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.recipes.utils.RecipeUtils;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.api.IRecipeOne2One;

public class RecipesOne2One<T extends IRecipeOne2One> extends Recipes<T> {

    protected RecipesOne2One(Class<T> recipeClass) {
        super(recipeClass);
    }

    public static <T extends IRecipeOne2One> RecipesOne2One<T> of(Class<T> recipeClass) {
        return new RecipesOne2One<>(recipeClass);
    }

    @Override
    public T findRecipeWithInput(Object input) {
        return input instanceof ItemStack ? findRecipeWithInput((ItemStack) input) : null;
    }

    @Override
    public T findRecipeWithInput(ItemStack input) {
        T recipe = findRecipeWithHashCode(RecipeUtils.itemStackHashCode(input));
        return recipe == null || !recipe.testWithInput(input, true) ? null : recipe;
    }
}
