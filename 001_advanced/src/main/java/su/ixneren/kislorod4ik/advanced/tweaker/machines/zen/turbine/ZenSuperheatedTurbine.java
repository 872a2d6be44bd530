/*
 * Exposes mods.metaadvanced.SuperheatedTurbine.addRecipe to scripts. The liquids become
 * FluidStacks and, with time, energy and tier, go into an action passed to MineTweakerAPI.apply.
 * Apply and undo add and remove one TurbineRecipe in RecipesManager's superheatedTurbineRecipes, a
 * different store from the supercritical one.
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

@ZenClass("mods.metaadvanced.SuperheatedTurbine")
public class ZenSuperheatedTurbine {

    public static final String logPrefix = "SuperheatedTurbine";

    @ZenMethod
    public static void addRecipe(ILiquidStack inputFluid, ILiquidStack outputFluid, int operationTime, double energy, int tier) {
        // Tier and energy are forwarded as given, with no range check before the recipe is built.
        MineTweakerAPI.apply(new ActionMTAdd(MineTweakerMC.getLiquidStack(inputFluid), MineTweakerMC.getLiquidStack(outputFluid), operationTime, energy, tier));
    }

    private static class ActionMTAdd extends IActionAdd {

        private final TurbineRecipe recipe;

        public ActionMTAdd(FluidStack inputFluid, FluidStack outputFluid, int operationTime, double energy, int tier) {
            // The second IActionAdd argument comes from the output fluid's localized name, so a
            // null outputFluid throws here.
            super("SuperheatedTurbine", outputFluid.getLocalizedName());
            // Creating the recipe once lets undo hand removeRecipe the very instance apply added.
            recipe = new TurbineRecipe(inputFluid, outputFluid, operationTime, energy, tier);
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().superheatedTurbineRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            // Because removal is by identity, recipes added by other actions are left in place.
            RecipesManager.getInstance().superheatedTurbineRecipes.removeRecipe(recipe);
        }
    }
}
