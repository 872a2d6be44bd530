/*
 * Holds single-input recipes and refuses one whose input is crafting-equivalent to an existing
 * recipe's input, so each input item leads to at most one recipe. The protected constructor lets a
 * subclass keep these rules with its own script class, as the farm list does.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.mt;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

/**
 * Molecular transformer recipes, at most one per input item; filled by scripts through
 * mods.metaadvanced.MolecularTransformer.
 */
public class MTRecipes extends Recipes<MTRecipe> {

    public MTRecipes() {
        super(ZenMolecularTransformer.class);
    }

    protected MTRecipes(Class<?> zenClass) {
        super(zenClass);
    }

    @Override
    public boolean canAdd(MTRecipe addedRecipe) {
        // Recipes missing an input or output are rejected.
        if (addedRecipe == null || addedRecipe.inputStack == null || addedRecipe.outputStack == null) return false;
        for (MTRecipe recipe : recipes) {
            // Re-adding the same instance is refused too, so it never appears twice.
            if (recipe == addedRecipe || StackUtils.isCraftingEquivalent(recipe.inputStack, addedRecipe.inputStack)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every recipe that gives the output, for removal by script.
     */
    public java.util.List<MTRecipe> getRecipesFor(ItemStack output) {
        java.util.List<MTRecipe> back = new java.util.ArrayList<>();
        for (MTRecipe recipe : recipes) {
            // All matches are returned, so one removal takes every recipe for that output.
            if (recipe.outputStack.func_77969_a(output)) back.add(recipe);
        }
        return back;
    }

    @Override
    public String getName() {
        return "MTRecipes";
    }
}
