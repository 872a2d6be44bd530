/*
 * Script entry point for crystal transformer recipes. It converts a script input and weighted
 * outputs into game stacks and a product-to-chance map. It then applies an undoable action that
 * adds or removes one prebuilt recipe in the shared collection.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.thaumcraft.crystalTransformer;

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

@ZenClass("mods.metaadvanced.CrystalTransformer")
public class ZenCrystalTransformer {

    @ZenMethod
    public static void addRecipe(IItemStack inputStack, WeightedItemStack[] outputs, int tickRate, String aspects) {
        Map<ItemStack, Float> products = new HashMap<>();

        // Each weighted output's chance becomes its probability in generateProducts, where a
        // chance of 1 or more always drops.
        for (WeightedItemStack product : outputs)
            products.put(MineTweakerMC.getItemStack(product.getStack()), product.getChance());

        MineTweakerAPI.apply(new ActionAdd(MineTweakerMC.getItemStack(inputStack), products, tickRate, aspects));
    }

    private static class ActionAdd extends IActionAdd {
        private final CrystalTransformerRecipe recipe;

        public ActionAdd(ItemStack input, Map<ItemStack, Float> outputs, int tickRate, String aspects) {
            // Unlike the other actions, which use display names, this label uses the input's
            // unlocalized name.
            super("ZenCrystalTransformer", input.func_77977_a());
            // A null product key throws IllegalArgumentException here, while the action is being
            // built and before MineTweakerAPI.apply receives it.
            recipe = new CrystalTransformerRecipe(input, outputs, tickRate, aspects);
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().crystalTransformerRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().crystalTransformerRecipes.removeRecipe(recipe);
        }
    }
}
