/*
 * Recipe list for machines whose recipes take several ordered input stacks. Lookups scan the whole
 * list on each call without the inherited cache. They compare stacks position by position with
 * StackUtils.isItemStackEqualIgnoreNBT and return the first recipe in list order whose input count
 * equals the number of stacks given. Calls with one to four stacks resolve to the fixed-arity
 * overloads; any other count uses the varargs form.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.api;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

/**
 * Многовходовые рецепты
 **/
public abstract class RecipesManyInput<Recipe extends IRecipeManyInput> extends Recipes<Recipe> {

    public RecipesManyInput(Class<?> zenClass) {
        super(zenClass);
    }

    /**
     * True only when both arrays have the same length and each pair at the same index is equal
     * ignoring NBT; {A, B} does not match a recipe listing {B, A}.
     */
    private static boolean match(ItemStack[] stack1, ItemStack[] stacks2) {
        if (stack1.length != stacks2.length) return false;

        for (int i = 0; i < stack1.length; i++)
            if (!StackUtils.isItemStackEqualIgnoreNBT(stack1[i], stacks2[i]))
                return false;

        return true;
    }

    /**
     * Replaces the cached single-input lookup: only recipes with exactly one input are considered,
     * and no stack count is checked.
     */
    @Override
    public Recipe getOutputFor(ItemStack input1) {
        for (Recipe recipe : recipes) {
            ItemStack[] recipeInputs = recipe.getInputStacks();
            if (recipeInputs.length != 1) continue;
            if (StackUtils.isItemStackEqualIgnoreNBT(input1, recipeInputs[0])) return recipe;
        }
        return null;
    }

    public Recipe getOutputFor(ItemStack input1, ItemStack input2) {
        for (Recipe recipe : recipes) {
            ItemStack[] recipeInputs = recipe.getInputStacks();
            // Recipes of any other input count are skipped, so a two-input call never matches a
            // three-input recipe.
            if (recipeInputs.length != 2) continue;
            if (StackUtils.isItemStackEqualIgnoreNBT(input1, recipeInputs[0]) &&
                    StackUtils.isItemStackEqualIgnoreNBT(input2, recipeInputs[1])) {
                return recipe;
            }
        }
        return null;
    }

    public Recipe getOutputFor(ItemStack input1, ItemStack input2, ItemStack input3) {
        for (Recipe recipe : recipes) {
            ItemStack[] recipeInputs = recipe.getInputStacks();
            if (recipeInputs.length != 3) continue;
            if (StackUtils.isItemStackEqualIgnoreNBT(input1, recipeInputs[0]) &&
                    StackUtils.isItemStackEqualIgnoreNBT(input2, recipeInputs[1]) &&
                    StackUtils.isItemStackEqualIgnoreNBT(input3, recipeInputs[2])) {
                return recipe;
            }
        }
        return null;
    }

    public Recipe getOutputFor(ItemStack input1, ItemStack input2, ItemStack input3, ItemStack input4) {
        for (Recipe recipe : recipes) {
            ItemStack[] recipeInputs = recipe.getInputStacks();
            if (recipeInputs.length != 4) continue;
            if (StackUtils.isItemStackEqualIgnoreNBT(input1, recipeInputs[0]) &&
                    StackUtils.isItemStackEqualIgnoreNBT(input2, recipeInputs[1]) &&
                    StackUtils.isItemStackEqualIgnoreNBT(input3, recipeInputs[2]) &&
                    StackUtils.isItemStackEqualIgnoreNBT(input4, recipeInputs[3])) {
                return recipe;
            }
        }
        return null;
    }

    /**
     * Reached for zero or more than four stacks; match applies the same length check.
     */
    public Recipe getOutputFor(ItemStack... input) {
        for (Recipe recipe : recipes)
            if (match(input, recipe.getInputStacks()))
                return recipe;
        return null;
    }

}
