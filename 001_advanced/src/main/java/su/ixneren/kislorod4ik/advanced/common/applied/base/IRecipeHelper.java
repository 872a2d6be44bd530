/*
 * Per-recipe-type strategy used by the pattern encoder and by pattern loading. It supplies the
 * core item, the capacity limits and an iterator over all recipes, and it decides whether a set of
 * inputs fits a recipe. findRecipe scans that iterator for the first recipe whose output has the
 * same type and whose inputs pass inputIsValid. findRecipesForEncoder delegates the encoder-side
 * search to FuckingIterator. The client methods collect inputs from NEI recipe views.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.base;

import appeng.api.storage.data.AEStackInteractionRegistry;
import appeng.api.storage.data.IAEStack;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.IRecipeHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.nei.overlayhandlers.EncoderOverlayHandler;
import su.ixneren.kislorod4ik.advanced.common.applied.AE2PatternNBTHelper;
import su.ixneren.kislorod4ik.advanced.common.applied.FuckingIterator;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;

public interface IRecipeHelper<Recipe> {
    ItemAE2PatternCore getItemCore();

    int getMaxAmountPatternsInCore();

    int getAmountInputSlots();

    /**
     * getOutput and getAEOutput default to each other, so an implementation must override at least
     * one of them, or calls recurse until the stack overflows.
     */
    @Deprecated
    default ItemStack getOutput(Recipe r, ItemStack[] inputs){
        return AEStackInteractionRegistry.createDisplayStack(getAEOutput(r, inputs));
    }

    default IAEStack<?> getAEOutput(Recipe r, ItemStack[] inputs){
        return AE2PatternNBTHelper.toAE(getOutput(r, inputs));
    }

    default ItemStack[] correctingInputsWithEncoder(Recipe r, ItemStack[] inputs) { return inputs; }

    Iterator<Recipe> getRecipeIterator();

    default boolean preSetForInputIsValid(
            final ItemStack[] inputs, final int amountNulls,
            IFuckingRecipeModule module, final boolean isForEncoder) {
        // Rejects null inputs and inputs that are entirely empty, so 3 slots holding 3 nulls give
        // false, while 3 slots with 2 nulls pass.
        return inputs != null && amountNulls != inputs.length;
    }

    default boolean needBackDoesContainerItemLeaveCraftingGrid() { return false; }

    boolean inputIsValid(
            Recipe r,
            ItemStack[] inputs,
            int amountNulls,
            IFuckingRecipeModule module
    );

    default Iterator<Recipe> findRecipesForEncoder(ItemStack[] inputs)
    {
        return new FuckingIterator<>(this, inputs);
    }

    default Recipe findRecipeForEncoder(ItemStack[] inputs)
    {
        Iterator<Recipe> iterator = findRecipesForEncoder(inputs);
        // Takes only the first match; null when the encoder search yields none.
        return iterator.hasNext() ? iterator.next() : null;
    }

    default Recipe findRecipe(
            IAEStack<?> output,
            ItemStack[] inputs,
            IFuckingRecipeModule module) {

        // Nulls are counted once here and passed to every check, so each recipe test does not
        // recount them.
        int amountNulls = MiscUtils.amountNullElems(inputs);
        if (!preSetForInputIsValid(inputs, amountNulls, module, false)) return null;

        Iterator<Recipe> iterator = getRecipeIterator();
        while (iterator.hasNext()) {
            Recipe recipe = iterator.next();
            if (recipe != null) {
                // Output matching compares type only, through isSameType, and the output is
                // computed for these inputs before the inputs themselves are checked.
                if (output.isSameType(getAEOutput(recipe, inputs)) &&
                        inputIsValid(recipe, inputs, amountNulls, module)) {
                    return recipe;
                }
            }
        }
        return null;
    }

    /**
     * By default the stored item inputs are reused as-is; helpers can override this to supply
     * adjusted stacks.
     */
    default ItemStack[] getStacksForLoad(FuckingRecipe<Recipe, ?> recipe) {
        return recipe.originMcInputs;
    }

    // Client

    default boolean clientIsItemValidFromNEI(final Item item) { return true; }

    /**
     * Собирает входы рецепта из NEI, пропуская пустые и неподходящие предметы.
     * @return inputs из неи
     */
    default ItemStack[] clientPushInputsFromNEI(IRecipeHandler recipe, int recipeIndex) {
        List<ItemStack> back = new ArrayList<>();
        for (PositionedStack input : recipe.getIngredientStacks(recipeIndex)) {
            ItemStack stack = EncoderOverlayHandler.getFirst(input);
            Item item = stack != null ? stack.field_151002_e : null;

            // Empty NEI slots and rejected items are dropped, so the result can be shorter than
            // the ingredient list while keeping the NEI order.
            if (item == null || !clientIsItemValidFromNEI(item)) continue;
            back.add(stack);
        }
        return back.toArray(new ItemStack[0]);
    }

}
