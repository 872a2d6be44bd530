/*
 * Serves as the pattern core recipe helper for the IC2 metal former, whose recipes are split into
 * modes, each with its own BaseRecipes list. Iteration chains the lists of the requested modes,
 * all of them by default. Encoder lookups go through MetalFormRecipesIterator with a chosen mode,
 * and the interface's mode-less encoder lookups throw. Matching compares the single input with the
 * recipe input, and encoder correction delegates to StackUtils.copyWithSizesOf with the recipe's
 * input.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.ic2;

import com.google.common.collect.Iterators;

import java.util.Iterator;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.utils.MetaFormMode;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RecipeHelperAE2MetalForm implements IRecipeHelper<IRecipe> {

    @Getter(lazy = true)
    private static final RecipeHelperAE2MetalForm instance = new RecipeHelperAE2MetalForm();

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.metalFormerItemCore;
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
        return getRecipeIterator(MetaFormMode.VALUES);
    }

    public Iterator<IRecipe> getRecipeIterator(MetaFormMode[] modes) {
        // A generic array cannot be created directly, so a wildcard array is cast; the cast is
        // unchecked, but only Iterator<IRecipe> values are stored in it.
        @SuppressWarnings("unchecked")
        var iterators = (Iterator<IRecipe>[]) new Iterator<?>[modes.length];
        for (int i = 0; i < modes.length; i++) iterators[i] = ((BaseRecipes) modes[i].getRecipes()).recipes.iterator();
        // Recipes come out mode by mode in the order of the modes array; an empty array gives an
        // empty iterator.
        return Iterators.concat(iterators);
    }

    public IRecipe findRecipeForEncoder(ItemStack[] mcRawInputs, MetaFormMode mode) {
        var iterator = new MetalFormRecipesIterator(mcRawInputs, mode);
        // Returns the first recipe of that mode whose input matches, or null when none does or
        // when the inputs fail the pre-check.
        return iterator.hasNext() ? iterator.next() : null;
    }

    @Override
    @Deprecated
    public IRecipe findRecipeForEncoder(ItemStack[] mcRawInputs) {
        // Lookups here need a mode, so this mode-less form only throws; use
        // findRecipeForEncoder(inputs, mode) instead.
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public Iterator<IRecipe> findRecipesForEncoder(ItemStack[] mcRawInputs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean inputIsValid(IRecipe recipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // Only inputs[0] is compared, since there is one input slot.
        return StackUtils.isCraftingEquivalent(recipe.getInputStack(), inputs[0]);
    }

    @Override
    public ItemStack[] correctingInputsWithEncoder(IRecipe recipe, ItemStack[] inputs) {
        return StackUtils.copyWithSizesOf(inputs, recipe.getInputStack());
    }
}
