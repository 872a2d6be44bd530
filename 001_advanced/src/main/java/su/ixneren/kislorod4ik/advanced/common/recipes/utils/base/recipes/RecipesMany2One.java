/*
 * Many-input registry that hashes the offered array with RecipeUtils.itemStacksHashCode and its
 * own saveOrder flag, then confirms the hit with an amount-checked testWithInput. saveOrder
 * defaults to true, and its Lombok setter returns this for chaining.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils.base.recipes;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.recipes.utils.RecipeUtils;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.api.IRecipeMany2One;

public class RecipesMany2One<T extends IRecipeMany2One> extends Recipes<T> {

    @Getter
    @Setter
    @Accessors(chain = true)
    protected boolean saveOrder = true;

    protected RecipesMany2One(Class<T> recipeClass) {
        super(recipeClass);
    }

    public static <T extends IRecipeMany2One> RecipesMany2One<T> of(Class<T> recipeClass) {
        return new RecipesMany2One<>(recipeClass);
    }

    @Override
    public T findRecipeWithInput(Object input) {
        return input instanceof ItemStack[] ? findRecipeWithInput((ItemStack[]) input) : null;
    }

    @Override
    public T findRecipeWithInput(ItemStack[] input) {
        // The flag must match the one the stored recipes hashed with, or equal inputs produce
        // different keys. A recipe needing 4 of a stack that is offered 3 still yields null.
        T recipe = findRecipeWithHashCode(RecipeUtils.itemStacksHashCode(input, saveOrder));
        return recipe == null || !recipe.testWithInput(input, true) ? null : recipe;
    }

}
