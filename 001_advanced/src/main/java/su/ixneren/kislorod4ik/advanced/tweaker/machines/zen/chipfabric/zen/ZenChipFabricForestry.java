/*
 * Exposes a script method that registers chip fabric recipes needing a fluid as well as items. The
 * liquid is converted with getLiquidStack and the items with getItemStack(s), then all of them are
 * placed in a ChipFabricForestryRecipe inside a reversible action. MineTweakerAPI.apply receives
 * that action: apply adds the recipe to the RecipesManager Forestry list, and undo removes the
 * same instance.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen;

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
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe.ChipFabricForestryRecipe;

@ZenClass("mods.metaadvanced.ChipFabricForestry")
public class ZenChipFabricForestry {

    /**
     * In scripts the liquid comes second, between the item inputs and the lens, unlike the other
     * chip fabric methods.
     */
    @ZenMethod
    public static void addRecipe(IItemStack[] inputs, ILiquidStack stack, IItemStack lensStack, IItemStack outputStack, int operationTime, double energyPerTick){
        MineTweakerAPI.apply(new ActionMTAdd(
                MineTweakerMC.getItemStacks(inputs),
                MineTweakerMC.getLiquidStack(stack),
                MineTweakerMC.getItemStack(lensStack),
                MineTweakerMC.getItemStack(outputStack),
                operationTime,
                energyPerTick
        ));
    }

    /**
     * One recipe object is built per action, so apply and undo pair up on the same instance.
     */
    private static class ActionMTAdd extends IActionAdd {

        private final ChipFabricForestryRecipe recipe;

        public ActionMTAdd(ItemStack[] inputStacks, FluidStack stack, ItemStack lensStack, ItemStack outputStack, int operationTime, double energyPerTick) {
            // The label is read from the output stack, so a null output throws before the recipe
            // is built.
            super("ChipFabricForestry", outputStack.func_82833_r());
            this.recipe = new ChipFabricForestryRecipe(
                    inputStacks,
                    stack,
                    lensStack,
                    outputStack,
                    operationTime, energyPerTick);
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().chipFabricForestryRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().chipFabricForestryRecipes.removeRecipe(recipe);
        }
    }
}
