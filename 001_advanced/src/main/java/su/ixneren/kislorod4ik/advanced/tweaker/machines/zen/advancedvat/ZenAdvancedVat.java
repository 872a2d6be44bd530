/*
 * Exposes the Advanced Vat to MineTweaker scripts as mods.metaadvanced.AdvancedVat. A script call
 * converts the MineTweaker liquid and item wrappers into Forge fluid stacks and item stacks. It
 * then builds one recipe inside an undoable action, and MineTweakerAPI.apply runs that action.
 * apply and undo add and remove that same recipe instance in the list that RecipesManager shares.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.advancedvat;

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

@ZenClass("mods.metaadvanced.AdvancedVat")
public class ZenAdvancedVat {
    public static final String logPrefix = "AdvancedVat";


    @ZenMethod
    public static void addRecipe(int operationTime, double energy, ILiquidStack inputFluid, IItemStack[] inputs, ILiquidStack outputFluid) {
        MineTweakerAPI.apply(new ActionMTAdd(
                operationTime,
                energy,
                MineTweakerMC.getLiquidStack(inputFluid),
                MineTweakerMC.getItemStacks(inputs),
                MineTweakerMC.getLiquidStack(outputFluid)));
    }

    private static class ActionMTAdd extends IActionAdd {
        private final AdvancedVatRecipe recipe;

        public ActionMTAdd(int operationTime, double energy, FluidStack inputFluid, ItemStack[] inputs, FluidStack outputFluid) {
            // The output fluid's localized name is passed with logPrefix to IActionAdd, so a null
            // output fluid throws a NullPointerException here before any recipe is built.
            super(logPrefix, outputFluid.getLocalizedName());
            recipe = new AdvancedVatRecipe(operationTime, energy, inputFluid, inputs, outputFluid);
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().advancedVatRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            // Undo passes the exact instance that apply added, so the list removal finds it.
            RecipesManager.getInstance().advancedVatRecipes.removeRecipe(recipe);
        }
    }

}
