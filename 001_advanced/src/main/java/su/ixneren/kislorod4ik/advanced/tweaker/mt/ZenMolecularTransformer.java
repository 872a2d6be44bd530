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
        MineTweakerAPI.apply(new ActionAdd(new MTRecipe(MineTweakerMC.getItemStack(input), MineTweakerMC.getItemStack(output), energy)));
    }

    @ZenMethod
    public static void removeRecipe(IItemStack output) {
        ItemStack stack = MineTweakerMC.getItemStack(output);
        MineTweakerAPI.apply(new ActionRemove(stack, RecipesManager.getInstance().mtRecipes.getRecipesFor(stack)));
    }

    private static class ActionAdd extends IActionAdd {
        private final MTRecipe recipe;

        public ActionAdd(MTRecipe recipe) {
            super(logPrefix, recipe.outputStack.func_82833_r());
            this.recipe = recipe;
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().mtRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().mtRecipes.removeRecipe(recipe);
        }
    }

    private static class ActionRemove extends IActionRemove {
        private final List<MTRecipe> removed;

        public ActionRemove(ItemStack output, List<MTRecipe> removed) {
            super(logPrefix, output.func_82833_r());
            this.removed = removed;
        }

        @Override
        public void apply() {
            removed.forEach(RecipesManager.getInstance().mtRecipes::removeRecipe);
        }

        @Override
        public void undo() {
            removed.forEach(RecipesManager.getInstance().mtRecipes::addRecipe);
        }
    }
}
