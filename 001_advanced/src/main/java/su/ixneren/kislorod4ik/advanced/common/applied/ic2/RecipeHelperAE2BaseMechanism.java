/*
 * Serves as one recipe helper class for the single-input IC2 machines, with one instance each for
 * the compressor, extractor, macerator and recycler. Each instance binds a pattern core item to
 * the matching recipe list from RecipesManager. Every recipe has one input slot and its stored
 * output. Matching compares the sole input with the recipe input, except that recipes yielding IC2
 * scrap accept any input. When an encoder picks a recipe, the input is resized to the recipe's
 * amount, and loading a stored pattern gives back a single item of the original input.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.ic2;

import ic2.core.Ic2Items;
import ic2.core.util.StackUtil;

import java.util.Iterator;
import java.util.List;

import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public final class RecipeHelperAE2BaseMechanism implements IRecipeHelper<IRecipe> {

    /**
     * Each instance comes from its Lombok getter and casts the manager's recipe holder to
     * BaseRecipes to reach its list, so that holder must be a BaseRecipes.
     */
    @Getter(lazy = true)
    private static final RecipeHelperAE2BaseMechanism compressor = new RecipeHelperAE2BaseMechanism(
        ModuleApplied.compressorItemCore,
        ((BaseRecipes) RecipesManager.getInstance().compressor).recipes
    );

    @Getter(lazy = true)
    private static final RecipeHelperAE2BaseMechanism extractor = new RecipeHelperAE2BaseMechanism(
        ModuleApplied.extractorItemCore,
        ((BaseRecipes) RecipesManager.getInstance().extractor).recipes
    );

    @Getter(lazy = true)
    private static final RecipeHelperAE2BaseMechanism macerator = new RecipeHelperAE2BaseMechanism(
        ModuleApplied.maceratorItemCore,
        ((BaseRecipes) RecipesManager.getInstance().macerator).recipes
    );

    @Getter(lazy = true)
    private static final RecipeHelperAE2BaseMechanism recycler = new RecipeHelperAE2BaseMechanism(
        ModuleApplied.recyclerItemCore,
        ((BaseRecipes) RecipesManager.getInstance().recycler).recipes
    );

    private final ItemAE2PatternCore itemCore;
    /**
     * Held by reference, so later changes to the manager's list show up in getRecipeIterator.
     */
    private final List<IRecipe> recipes;

    public RecipeHelperAE2BaseMechanism(ItemAE2PatternCore itemCore, List<IRecipe> recipes) {
        this.itemCore = itemCore;
        this.recipes = recipes;
    }

    /**
     * Builds a helper with no pattern core, so getItemCore returns null for it.
     */
    public RecipeHelperAE2BaseMechanism(List<IRecipe> recipes) {
        this(null, recipes);
    }

    @Override
    public ItemAE2PatternCore getItemCore() {
        return itemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.BaseMechanism.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        return 1;
    }

    @Override
    public ItemStack getOutput(IRecipe recipe, ItemStack[] inputs) {
        return recipe.getOutputStack();
    }

    @Override
    public Iterator<IRecipe> getRecipeIterator() {
        return recipes.iterator();
    }

    @Override
    public boolean inputIsValid(IRecipe recipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // Any recipe whose output equals IC2 scrap matches whatever is in the slot; this check
        // runs before inputs[0] is compared.
        if (StackUtils.isItemStackEqualFast(recipe.getOutputStack(), Ic2Items.scrap, false)) return true;
        // Only the first slot is compared, since getAmountInputSlots is 1.
        return StackUtils.isCraftingEquivalent(inputs[0], recipe.getInputStack());
    }

    @Override
    public ItemStack[] correctingInputsWithEncoder(IRecipe recipe, ItemStack[] inputs) {
        // With no recipe, no recipe input, or an empty first slot, the inputs come back unchanged.
        if (recipe == null || recipe.getInputStack() == null || inputs == null || inputs[0] == null) return inputs;
        // Example: with 1 ore in the slot and a recipe input whose field_77994_a is 4, the result
        // is a new one-element array holding that ore with size 4.
        return new ItemStack[]{ StackUtil.copyWithSize(inputs[0], recipe.getInputStack().field_77994_a) };
    }

    @Override
    public ItemStack[] getStacksForLoad(FuckingRecipe<IRecipe, ?> recipe) {
        // Only patterns whose original inputs are exactly one non-null stack can be loaded; any
        // other shape gives null.
        if (recipe == null || recipe.originMcInputs.length != 1 || recipe.originMcInputs[0] == null) return null;
        // The loaded stack always has size 1, whatever amount the pattern recorded.
        return new ItemStack[]{ StackUtil.copyWithSize(recipe.originMcInputs[0], 1) };
    }
}
