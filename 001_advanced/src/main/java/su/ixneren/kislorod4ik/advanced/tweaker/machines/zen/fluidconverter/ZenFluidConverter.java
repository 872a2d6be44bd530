/*
 * Exposes the ZenScript method mods.metaadvanced.FluidConverter.addRecipe, which turns script
 * liquid stacks into Forge fluid stacks and wraps them, with the time and energy, in an action
 * handed to MineTweaker. The action's apply stores its recipe in the shared RecipesManager
 * instance, and undo removes that same object again.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fluidconverter;

import minetweaker.MineTweakerAPI;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraftforge.fluids.FluidStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

@ZenClass("mods.metaadvanced.FluidConverter")
public class ZenFluidConverter {
    public static final String logPrefix = "FluidConverter";

    @ZenMethod
    public static void addRecipe(ILiquidStack inputFluid, ILiquidStack outFluid, int operationTime, double energyPerTick) {
        MineTweakerAPI.apply(new ActionMTAdd(
            MineTweakerMC.getLiquidStack(inputFluid),
            MineTweakerMC.getLiquidStack(outFluid),
            operationTime,
            energyPerTick
        ));
    }

    /**
     * Builds its recipe once, in the constructor, so apply and undo always act on one instance.
     * Because removal matches by identity, that shared instance is what lets undo find the entry.
     */
    private static class ActionMTAdd extends IActionAdd{

        private final FluidConverterRecipe recipe;

        public ActionMTAdd(FluidStack inputFluid, FluidStack outFluid, int operationTime, double energyPerTick) {
            // The output fluid's localized name goes to the base action together with the log
            // prefix.
            super(ZenFluidConverter.logPrefix, outFluid.getLocalizedName());
            recipe = new FluidConverterRecipe(
                inputFluid, outFluid, operationTime, energyPerTick
            );
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().fluidConverterRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().fluidConverterRecipes.removeRecipe(recipe);
        }
    }
}
