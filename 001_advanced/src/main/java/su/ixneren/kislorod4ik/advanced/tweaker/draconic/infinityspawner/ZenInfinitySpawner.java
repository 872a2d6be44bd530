/*
 * Exposes infinity spawner recipe registration to MineTweaker scripts as
 * mods.metaadvanced.InfinitySpawner. Script outputs become a stack-to-chance map, which is wrapped
 * with the converted inputs in an ActionAdd and handed to MineTweakerAPI.apply. Applying adds the
 * recipe to the RecipesManager singleton's list, and undoing removes it again. The two
 * four-argument methods differ only in the needConsumeInput flag they pass: false for addRecipe,
 * true for addSpecialRecipe.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.draconic.infinityspawner;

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

@ZenClass("mods.metaadvanced.InfinitySpawner")
public class ZenInfinitySpawner {
    @ZenMethod
    public static void addRecipe(IItemStack[] inputs, WeightedItemStack[] outputs, double energyPerTick, int tickRate) {
        ZenInfinitySpawner.addRecipe(inputs, outputs, energyPerTick, tickRate, false);
    }

    @ZenMethod
    public static void addSpecialRecipe(IItemStack[] inputs, WeightedItemStack[] outputs, double energyPerTick, int tickRate) {
        ZenInfinitySpawner.addRecipe(inputs, outputs, energyPerTick, tickRate, true);
    }

    @ZenMethod
    public static void addRecipe(IItemStack[] inputs, WeightedItemStack[] outputs, double energyPerTick, int tickRate, boolean needConsumeInput) {
        // The ActionAdd, and with it the recipe, is built before apply is called, so a null
        // product throws IllegalArgumentException from the script call and nothing is applied.
        MineTweakerAPI.apply(new ActionAdd(MineTweakerMC.getItemStacks(inputs), toProducts(outputs), energyPerTick, tickRate, needConsumeInput));
    }

    /**
     * Each weighted output becomes a key with its chance as the value. An output whose stack
     * equals an earlier key under HashMap rules overwrites that chance, so the map can hold fewer
     * entries than the array.
     */
    private static HashMap<ItemStack, Float> toProducts(WeightedItemStack[] outputs) {
        HashMap<ItemStack, Float> map = new HashMap<>();
        for (WeightedItemStack output : outputs) {
            map.put(MineTweakerMC.getItemStack(output.getStack()), output.getChance());
        }
        return map;
    }

    private static class ActionAdd extends IActionAdd {
        /**
         * Built once in the constructor so that apply and undo act on the same recipe instance,
         * which lets removeRecipe find what addRecipe stored.
         */
        private final InfinitySpawnerRecipe recipe;

        public ActionAdd(ItemStack[] inputs,  Map<ItemStack, Float> outputs, double energyPerTick, int tickRate, boolean needConsumeInput){
            // The output map's toString serves as the text describing this action.
            super("InfinitySpawner", outputs.toString());
            recipe = new InfinitySpawnerRecipe(inputs, outputs, energyPerTick, tickRate, needConsumeInput);
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().infinitySpawnerRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().infinitySpawnerRecipes.removeRecipe(recipe);
        }
    }
}
