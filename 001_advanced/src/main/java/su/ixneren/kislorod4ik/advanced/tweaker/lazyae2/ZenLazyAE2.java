/*
 * Exposes four ZenScript methods under mods.metaadvanced.LazyAE2 that turn script item stacks into
 * recipes for the recipe lists held by the RecipesManager singleton. Each method wraps the recipe
 * in a BaseActionAdd and hands it to MineTweakerAPI.apply. The aggregator and etcher methods take
 * an input array and build a RecipeManyInput. The centrifuge and energizer methods take one input
 * and build a BaseRecipe.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.lazyae2;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseActionAdd;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.base.RecipeManyInput;

@ZenClass("mods.metaadvanced.LazyAE2")
public class ZenLazyAE2 {
    /**
     * Prepended to error messages so the script log shows which integration rejected a call.
     */
    public static final String logPrefix = "LazyAE2";

    @ZenMethod
    public static void addAggregatorRecipe(IItemStack[] inputs, IItemStack output) {
        // Any other count is logged and the method returns without applying anything. For example,
        // a two-item array adds no recipe, and the script carries on with its next line.
        if (inputs.length != 3) {
            MineTweakerAPI.logError(logPrefix + ": aggregator recipe must have 3 inputs");
            return;
        }

        MineTweakerAPI.apply(new BaseActionAdd<>(
                RecipesManager.getInstance().aggregator,
                RecipeManyInput.of(
                        MineTweakerMC.getItemStacks(inputs),
                        MineTweakerMC.getItemStack(output)
                )));
    }

    /**
     * Single-input variant: both converted stacks go into BaseRecipe.of, and the recipe is added
     * to the centrifuge list.
     */
    @ZenMethod
    public static void addCentrifugeRecipe(IItemStack input, IItemStack output) {
        MineTweakerAPI.apply(new BaseActionAdd<>(
                RecipesManager.getInstance().centrifuge,
                BaseRecipe.of(
                        MineTweakerMC.getItemStack(input),
                        MineTweakerMC.getItemStack(output)
                )));
    }

    /**
     * Same shape as the centrifuge method, but the recipe goes to the energizer list.
     */
    @ZenMethod
    public static void addEnergizerRecipe(IItemStack input, IItemStack output) {
        MineTweakerAPI.apply(new BaseActionAdd<>(
                RecipesManager.getInstance().energizer,
                BaseRecipe.of(
                        MineTweakerMC.getItemStack(input),
                        MineTweakerMC.getItemStack(output)
                )));
    }

    @ZenMethod
    public static void addEtcherRecipe(IItemStack[] inputs, IItemStack output) {
        // Same exactly-three rule as the aggregator, with its own message.
        if (inputs.length != 3) {
            MineTweakerAPI.logError(logPrefix + ": etcher recipe must have 3 inputs");
            return;
        }

        MineTweakerAPI.apply(new BaseActionAdd<>(
                RecipesManager.getInstance().etcher,
                RecipeManyInput.of(
                        MineTweakerMC.getItemStacks(inputs),
                        MineTweakerMC.getItemStack(output)
                )));
    }
}
