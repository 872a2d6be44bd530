/*
 * Lets MineTweaker scripts register centrifuge recipes as mods.metaadvanced.Centrifuge. addRecipe
 * turns each weighted output into an item stack mapped to its chance. It then wraps the input,
 * outputs, time and energy in an undoable action and passes that action to MineTweakerAPI.apply.
 * The action adds its single recipe to the centrifugeRecipes of RecipesManager and removes that
 * same instance on undo.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.centrifuge;

import java.util.HashMap;
import java.util.Map;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.item.WeightedItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

@ZenClass("mods.metaadvanced.Centrifuge")
public class ZenCentrifuge {
    public static final String logPrefix = "Centrifuge";

    @ZenMethod
    public static void addRecipe(IItemStack input, WeightedItemStack[] outputs, int operationTime, double energy) {
        // A HashMap keeps one chance per key, so if two outputs give equal keys, the later chance
        // replaces the earlier one.
        HashMap<ItemStack, Float> products = new HashMap<>();
        for (WeightedItemStack product : outputs) {
            products.put(MineTweakerMC.getItemStack(product.getStack()), product.getChance());
        }

        MineTweakerAPI.apply(new ZenCentrifuge.ActionMTAdd(MineTweakerMC.getItemStack(input), products, operationTime, energy));
    }

    private static class ActionMTAdd extends IActionAdd {
        private final CentrifugeRecipe recipe;

        public ActionMTAdd(ItemStack input, Map<ItemStack, Float> outputs, int operationTime, double energy) {
            // The input's func_82833_r value labels the action, so a null input fails here before
            // the recipe is built.
            super(logPrefix, input.func_82833_r());
            // Null output stacks make the CentrifugeRecipe constructor throw, so no action is
            // created for them.
            recipe = new CentrifugeRecipe(input, outputs, operationTime, energy);
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().centrifugeRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().centrifugeRecipes.removeRecipe(recipe);
        }
    }
}
