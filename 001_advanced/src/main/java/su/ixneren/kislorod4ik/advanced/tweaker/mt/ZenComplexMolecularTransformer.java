/*
 * Turns script calls into MineTweaker actions on RecipesManager's complexMTRecipes. addRecipe
 * builds the recipe from the script's stacks, and its undo removes that same object. removeRecipe
 * collects the matching recipes when the script line runs, not when the action applies; the action
 * removes exactly those objects and re-adds them on undo.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.mt;

import java.util.List;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionRemove;

/**
 * Script entry point exposed as mods.metaadvanced.ComplexMolecularTransformer; recipes are added
 * and removed through MineTweaker actions so they can be undone.
 */
@ZenClass("mods.metaadvanced.ComplexMolecularTransformer")
public class ZenComplexMolecularTransformer {
    public static final String logPrefix = "ComplexMolecularTransformer";

    @ZenMethod
    public static void addRecipe(IItemStack[] inputs, IItemStack output, double energy) {
        // The inputs become an array whose order does not matter when recipes are matched.
        MineTweakerAPI.apply(new ActionAdd(new ComplexMTRecipe(MineTweakerMC.getItemStacks(inputs), MineTweakerMC.getItemStack(output), energy)));
    }

    @ZenMethod
    public static void removeRecipe(IItemStack output) {
        ItemStack stack = MineTweakerMC.getItemStack(output);
        // The list is captured here, so recipes added later for the same output are not touched by
        // this action.
        MineTweakerAPI.apply(new ActionRemove(stack, RecipesManager.getInstance().complexMTRecipes.getRecipesFor(stack)));
    }

    private static class ActionAdd extends IActionAdd {
        private final ComplexMTRecipe recipe;

        public ActionAdd(ComplexMTRecipe recipe) {
            // The output's display name labels the action in the log.
            super(logPrefix, recipe.outputStack.func_82833_r());
            this.recipe = recipe;
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().complexMTRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            // Removes the very instance apply added.
            RecipesManager.getInstance().complexMTRecipes.removeRecipe(recipe);
        }
    }

    private static class ActionRemove extends IActionRemove {
        private final List<ComplexMTRecipe> removed;

        public ActionRemove(ItemStack output, List<ComplexMTRecipe> removed) {
            super(logPrefix, output.func_82833_r());
            this.removed = removed;
        }

        @Override
        public void apply() {
            // The receiver of the method reference is evaluated once, when forEach is set up, so
            // all removals go to the same recipe list.
            removed.forEach(RecipesManager.getInstance().complexMTRecipes::removeRecipe);
        }

        @Override
        public void undo() {
            // Re-adds the same objects, restoring the list as before apply.
            removed.forEach(RecipesManager.getInstance().complexMTRecipes::addRecipe);
        }
    }
}
