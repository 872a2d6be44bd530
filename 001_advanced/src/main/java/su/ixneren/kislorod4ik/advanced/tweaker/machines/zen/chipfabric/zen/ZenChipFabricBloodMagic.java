/*
 * Exposes a script method that registers blood-cost chip fabric recipes. The script call converts
 * MineTweaker stacks into Minecraft stacks and wraps one ChipFabricDemonicRecipe in a reversible
 * action. It then hands that action to MineTweakerAPI.apply, which runs apply to add the recipe to
 * the shared RecipesManager blood list; undo removes that same instance again.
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
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe.ChipFabricDemonicRecipe;

@ZenClass("mods.metaadvanced.ChipFabricBloodMagic")
public class ZenChipFabricBloodMagic {

    /**
     * Argument order for scripts is inputs, lens, output, time, energy per tick, then blood usage.
     */
    @ZenMethod
    public static void addRecipe(IItemStack[] inputs, IItemStack lensStack, IItemStack outputStack, int operationTime, double energyPerTick, int bloodUsage){
        MineTweakerAPI.apply(new ActionMTAdd(
                MineTweakerMC.getItemStacks(inputs),
                MineTweakerMC.getItemStack(lensStack),
                MineTweakerMC.getItemStack(outputStack),
                operationTime,
                energyPerTick,
                bloodUsage
        ));
    }

    /**
     * The recipe is built once in the constructor, so apply and undo work on one object and
     * removeRecipe receives exactly what addRecipe stored.
     */
    private static class ActionMTAdd extends IActionAdd {

        private final ChipFabricDemonicRecipe recipe;

        public ActionMTAdd(ItemStack[] inputStacks, ItemStack lensStack, ItemStack outputStack, int operationTime, double energyPerTick, int bloodUsage) {
            // The label for the parent is read from the output stack, so a null output throws here
            // before any recipe exists.
            super("ChipFabricBloodMagic", outputStack.func_82833_r());
            this.recipe = new ChipFabricDemonicRecipe(
                    inputStacks,
                    lensStack,
                    outputStack,
                    operationTime, energyPerTick,
                    bloodUsage);
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().chipFabricBloodMagicRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().chipFabricBloodMagicRecipes.removeRecipe(recipe);
        }
    }
}
