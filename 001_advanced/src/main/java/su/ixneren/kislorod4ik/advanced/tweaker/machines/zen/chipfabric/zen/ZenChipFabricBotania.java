/*
 * Exposes a script method that registers mana-cost chip fabric recipes. Script stacks are
 * converted to Minecraft stacks and wrapped with the mana value in a ChipFabricBotanicRecipe held
 * by a reversible action. MineTweakerAPI.apply receives the action: apply adds the recipe to the
 * RecipesManager Botania list, and undo takes the same instance back out.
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
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe.ChipFabricBotanicRecipe;

@ZenClass("mods.metaadvanced.ChipFabricBotania")
public class ZenChipFabricBotania {

    /**
     * Script arguments run inputs, lens, output, time, energy per tick, then mana usage.
     */
    @ZenMethod
    public static void addRecipe(IItemStack[] inputs, IItemStack lensStack, IItemStack outputStack, int operationTime, double energyPerTick, int manaUsage){
        MineTweakerAPI.apply(new ActionMTAdd(
                MineTweakerMC.getItemStacks(inputs),
                MineTweakerMC.getItemStack(lensStack),
                MineTweakerMC.getItemStack(outputStack),
                operationTime,
                energyPerTick,
                manaUsage
        ));
    }

    /**
     * The recipe is created once per action, so a later undo removes the very object that apply
     * added.
     */
    private static class ActionMTAdd extends IActionAdd {

        private final ChipFabricBotanicRecipe recipe;

        public ActionMTAdd(ItemStack[] inputStacks, ItemStack lensStack, ItemStack outputStack, int operationTime, double energyPerTick, int manaUsage) {
            // Reading the label from the output stack means a null output fails at this point.
            super("ChipFabricBotania", outputStack.func_82833_r());
            this.recipe = new ChipFabricBotanicRecipe(
                    inputStacks,
                    lensStack,
                    outputStack,
                    operationTime, energyPerTick,
                    manaUsage);
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().chipFabricBotaniaRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().chipFabricBotaniaRecipes.removeRecipe(recipe);
        }
    }
}
