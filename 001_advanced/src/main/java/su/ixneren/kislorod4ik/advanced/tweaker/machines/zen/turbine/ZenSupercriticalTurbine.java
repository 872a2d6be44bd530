/*
 * Exposes mods.metaadvanced.SupercriticalTurbine.addRecipe to scripts. It converts both liquids to
 * FluidStacks and passes them, with time, energy and tier, to an action given to
 * MineTweakerAPI.apply. The action builds one TurbineRecipe and adds it to or removes it from
 * RecipesManager's supercriticalTurbineRecipes.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.turbine;

import minetweaker.MineTweakerAPI;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraftforge.fluids.FluidStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

@ZenClass("mods.metaadvanced.SupercriticalTurbine")
public class ZenSupercriticalTurbine {

    public static final String logPrefix = "SupercriticalTurbine";

    @ZenMethod
    public static void addRecipe(ILiquidStack inputFluid, ILiquidStack outputFluid, int operationTime, double energy, int tier) {
        // The tier is passed through unchecked, so any int a script gives ends up in the recipe.
        MineTweakerAPI.apply(new ActionMTAdd(MineTweakerMC.getLiquidStack(inputFluid), MineTweakerMC.getLiquidStack(outputFluid), operationTime, energy, tier));
    }

    private static class ActionMTAdd extends IActionAdd {

        private final TurbineRecipe recipe;

        public ActionMTAdd(FluidStack inputFluid, FluidStack outputFluid, int operationTime, double energy, int tier) {
            // The localized name of the output fluid becomes the second IActionAdd argument, so a
            // null outputFluid fails here.
            super("SupercriticalTurbine", outputFluid.getLocalizedName());
            // Built once per action, so apply and undo share this instance.
            recipe = new TurbineRecipe(inputFluid, outputFluid, operationTime, energy, tier);
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().supercriticalTurbineRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            // Removal matches by identity and therefore takes out only the recipe this action
            // added.
            RecipesManager.getInstance().supercriticalTurbineRecipes.removeRecipe(recipe);
        }
    }
}
