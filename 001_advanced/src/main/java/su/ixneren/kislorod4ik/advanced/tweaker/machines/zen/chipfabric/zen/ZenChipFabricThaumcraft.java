/*
 * Exposes a script method that registers chip fabric recipes with a Thaumcraft aspect cost. Script
 * stacks are converted, and the aspect string is passed unparsed into a ChipFabricThaumicRecipe
 * held by a reversible action, so a malformed string is not detected at registration.
 * MineTweakerAPI.apply receives the action: apply adds the recipe to the RecipesManager Thaumcraft
 * list, and undo removes the same instance.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe.ChipFabricThaumicRecipe;

@ZenClass("mods.metaadvanced.ChipFabricThaumcraft")
public class ZenChipFabricThaumcraft {

    /**
     * The last script argument, named Aspects here, becomes the recipe's aspects field unchanged.
     */
    @ZenMethod
    public static void addRecipe(IItemStack[] inputs, IItemStack lensStack, IItemStack outputStack, int operationTime, double energyPerTick, String Aspects){
        MineTweakerAPI.apply(new ActionMTAdd(
                MineTweakerMC.getItemStacks(inputs),
                MineTweakerMC.getItemStack(lensStack),
                MineTweakerMC.getItemStack(outputStack),
                operationTime,
                energyPerTick,
                Aspects
        ));
    }

    /**
     * The recipe is created once, so apply and undo act on one instance.
     */
    private static class ActionMTAdd extends IActionAdd {

        private final ChipFabricThaumicRecipe recipe;

        public ActionMTAdd(ItemStack[] inputStacks, ItemStack lensStack, ItemStack outputStack, int operationTime, double energyPerTick, String aspects) {
            // Because the label is read from the output stack, a null output fails before the
            // recipe exists.
            super("ChipFabricThaumcraft", outputStack.func_82833_r());
            this.recipe = new ChipFabricThaumicRecipe(
                    inputStacks,
                    lensStack,
                    outputStack,
                    operationTime, energyPerTick,
                    aspects);
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().chipFabricThaumcraftRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().chipFabricThaumcraftRecipes.removeRecipe(recipe);
        }
    }
}
