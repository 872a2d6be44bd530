/*
 * Lets scripts call mods.metaadvanced.RefineryOil.addRecipe with input and output liquids, a time
 * and an energy value. The liquids are converted to FluidStacks and handed in an action to
 * MineTweakerAPI.apply. The action builds its recipe once, then adds or removes that same instance
 * in RecipesManager's refineryOilRecipes.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.refineryoil;

import minetweaker.MineTweakerAPI;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraftforge.fluids.FluidStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

@ZenClass("mods.metaadvanced.RefineryOil")
public class ZenRefineryOil {

    public static final String logPrefix = "RefineryOil";

    @ZenMethod
    public static void addRecipe(ILiquidStack inputFluid, ILiquidStack outputFluid, int operationTime, double energy) {
        MineTweakerAPI.apply(new ActionMTAdd(MineTweakerMC.getLiquidStack(inputFluid), MineTweakerMC.getLiquidStack(outputFluid), operationTime, energy));
    }

    private static class ActionMTAdd extends IActionAdd {

        private final RefineryOilRecipe recipe;

        public ActionMTAdd(FluidStack inputFluid, FluidStack outputFluid, int operationTime, double energy) {
            // The output fluid's localized name is the second IActionAdd argument, so a null
            // outputFluid fails here.
            super("RefineryOil", outputFluid.getLocalizedName());
            recipe = new RefineryOilRecipe(inputFluid, outputFluid, operationTime, energy);
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().refineryOilRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            // Removal matches by identity, so this drops only the recipe this action added.
            RecipesManager.getInstance().refineryOilRecipes.removeRecipe(recipe);
        }
    }
}
