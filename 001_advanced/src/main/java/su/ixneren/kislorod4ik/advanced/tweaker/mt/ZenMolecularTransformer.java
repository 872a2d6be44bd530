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
 * Script entry point exposed as mods.metaadvanced.MolecularTransformer; recipes are added and removed through MineTweaker actions so
 * they can be undone.
 */
@ZenClass("mods.metaadvanced.MolecularTransformer")
public class ZenMolecularTransformer {
    public static final String logPrefix = "MolecularTransformer";

    @ZenMethod
    public static void addRecipe(IItemStack input, IItemStack output, double energy) {
        // Both this class and ZenMolecularFarm go through the same action, and only the list and
        // prefix differ.
        MineTweakerAPI.apply(new ActionAdd(logPrefix, RecipesManager.getInstance().mtRecipes,
            new MTRecipe(MineTweakerMC.getItemStack(input), MineTweakerMC.getItemStack(output), energy)));
    }

    @ZenMethod
    public static void removeRecipe(IItemStack output) {
        MineTweakerAPI.apply(new ActionRemove(logPrefix, RecipesManager.getInstance().mtRecipes, MineTweakerMC.getItemStack(output)));
    }

    /**
     * Adds one recipe to the given list (the transformer's or the molecular farm's) and takes it out again on undo.
     */
    static class ActionAdd extends IActionAdd {
        /**
         * The target list is kept per action, so one action class serves both the transformer and
         * the farm.
         */
        private final MTRecipes recipes;
        private final MTRecipe recipe;

        /**
         * This is package-private so that ZenMolecularFarm can build it with its own list and
         * prefix.
         */
        ActionAdd(String logPrefix, MTRecipes recipes, MTRecipe recipe) {
            super(logPrefix, recipe.outputStack.func_82833_r());
            this.recipes = recipes;
            this.recipe = recipe;
        }

        @Override
        public void apply() {
            recipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            // Undo removes this exact recipe object, not any recipe for the same output.
            recipes.removeRecipe(recipe);
        }
    }

    /**
     * Removes every recipe of the given list that gives the output, as found when the action is built.
     */
    static class ActionRemove extends IActionRemove {
        private final MTRecipes recipes;
        private final List<MTRecipe> removed;

        ActionRemove(String logPrefix, MTRecipes recipes, ItemStack output) {
            super(logPrefix, output.func_82833_r());
            this.recipes = recipes;
            // This is a snapshot taken at construction. Apply and undo both use it, so a recipe
            // for this output added later survives the removal. If the lookup finds nothing, the
            // action does nothing.
            this.removed = recipes.getRecipesFor(output);
        }

        @Override
        public void apply() {
            removed.forEach(recipes::removeRecipe);
        }

        @Override
        public void undo() {
            // Undo re-adds the same objects that apply removed.
            removed.forEach(recipes::addRecipe);
        }
    }
}
