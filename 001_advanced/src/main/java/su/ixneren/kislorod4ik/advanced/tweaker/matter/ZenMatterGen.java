/*
 * Checks a script's tier against EnumBlockMatterGen and wraps the recipe in a MineTweaker action
 * that swaps it into RecipesManager's matterRecipes. The action remembers the recipe it replaced,
 * so undo puts that one back, or removes the entry when there was none.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.matter;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.common.blocks.matter.EnumBlockMatterGen;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

/**
 * Script entry point exposed as mods.metaadvanced.MatterGen: sets what the matter generator of a
 * tier (0 = COMMON .. 9 = META) consumes and makes.
 */
@ZenClass("mods.metaadvanced.MatterGen")
public class ZenMatterGen {
    public static final String logPrefix = "MatterGen";

    @ZenMethod
    public static void setRecipe(int tier, IItemStack input, IItemStack output, double energy) {
        // An out-of-range tier logs an error and applies nothing; in range, the tier indexes
        // EnumBlockMatterGen.values() in declaration order.
        if (tier < 0 || tier >= EnumBlockMatterGen.values().length) {
            MineTweakerAPI.logError(String.format("[%s] Unknown matter generator tier: %s", logPrefix, tier));
            return;
        }
        MineTweakerAPI.apply(new ActionSet(
            EnumBlockMatterGen.values()[tier],
            new MatterRecipe(MineTweakerMC.getItemStack(input), MineTweakerMC.getItemStack(output), energy)));
    }

    private static class ActionSet extends IActionAdd {
        private final EnumBlockMatterGen type;
        private final MatterRecipe recipe;
        /**
         * Set by apply; an undo before any apply passes null, which removes the type's recipe.
         */
        private MatterRecipe previous;

        public ActionSet(EnumBlockMatterGen type, MatterRecipe recipe) {
            // The output's display name labels the action in the log.
            super(logPrefix, recipe.outputStack.func_82833_r());
            this.type = type;
            this.recipe = recipe;
        }

        @Override
        public void apply() {
            // setRecipe returns the recipe it replaced, which undo restores.
            previous = RecipesManager.getInstance().matterRecipes.setRecipe(type, recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().matterRecipes.setRecipe(type, previous);
        }
    }
}
