/*
 * Exposes the ZenScript method mods.metaadvanced.FusionReactor.addRecipe. It converts the two
 * script liquids and two script items into Forge and Minecraft stacks and wraps them, with time
 * and energy, in an action passed to MineTweaker. The action's apply adds its single recipe to the
 * shared RecipesManager's fusion list, and undo removes that same object.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fusionreactor;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

@ZenClass("mods.metaadvanced.FusionReactor")
public class ZenFusionReactor {
    public static final String logPrefix = "FusionReactor";

    @ZenMethod
    public static void addRecipe(ILiquidStack inputFluid, IItemStack inputStack, ILiquidStack outFluid, IItemStack outStack, int operationTime, double energyPerTick) {
        // Argument order matters: the fluid comes before the item on both the input and the output
        // side, and this order must match the action's constructor.
        MineTweakerAPI.apply(new ActionMTAdd(
            MineTweakerMC.getLiquidStack(inputFluid),
            MineTweakerMC.getItemStack(inputStack),
            MineTweakerMC.getLiquidStack(outFluid),
            MineTweakerMC.getItemStack(outStack),
            operationTime,
            energyPerTick
        ));
    }

    /**
     * Builds its recipe once. Because apply and undo then use the same instance, the
     * identity-based removal in the recipe list finds it.
     */
    private static class ActionMTAdd extends IActionAdd{

        private final FusionReactorRecipe recipe;

        public ActionMTAdd(FluidStack inputFluid, ItemStack inputStack, FluidStack outFluid, ItemStack outStack, int operationTime, double energyPerTick) {
            // Only the output fluid's localized name labels this action. The output item does not
            // appear in the log description.
            super(ZenFusionReactor.logPrefix, outFluid.getLocalizedName());

            // The constructor arguments follow the recipe's field order: input fluid, input stack,
            // output fluid, output stack, time, energy.
            recipe = new FusionReactorRecipe(
                inputFluid, inputStack, outFluid, outStack, operationTime, energyPerTick
            );
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().fusionReactorRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().fusionReactorRecipes.removeRecipe(recipe);
        }
    }
}
