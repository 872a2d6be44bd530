/*
 * Lazily walks metal former recipes for encoder lookups, yielding only those whose input matches
 * the given stacks. It keeps one recipe of lookahead: the constructor and every next() call search
 * forward for the following match, so hasNext is just a null check. When all inputs are null or
 * the helper's pre-check fails, no recipe iterator is created and the iterator is empty from the
 * start.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.ic2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.MetaFormMode;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

public class MetalFormRecipesIterator implements Iterator<IRecipe> {

    private final RecipeHelperAE2MetalForm helper = RecipeHelperAE2MetalForm.getInstance();
    private final ItemStack[] inputs;
    private final int amountNulls;

    public Iterator<IRecipe> recipeIterator;
    private IRecipe nextValidRecipe;

    // only for encoder
    public MetalFormRecipesIterator(ItemStack[] mcRawInputs, MetaFormMode... modes) {
        inputs = mcRawInputs;
        amountNulls = MiscUtils.amountNullElems(inputs);

        // Returning here leaves recipeIterator null; hasNext then reports false and next throws
        // before findNextValidRecipe could touch it.
        if (amountNulls == inputs.length || !helper.preSetForInputIsValid(inputs, amountNulls, null, true)) return;
        recipeIterator = helper.getRecipeIterator(modes);
        findNextValidRecipe();
    }

    // only for encoder
    public MetalFormRecipesIterator(ItemStack[] mcRawInputs) {
        this(mcRawInputs, MetaFormMode.VALUES);
    }

    @Override
    public boolean hasNext() {
        return nextValidRecipe != null;
    }

    @Override
    public IRecipe next() {
        if (!hasNext()) throw new NoSuchElementException("No more valid recipes available");
        var currentValidRecipe = nextValidRecipe;
        findNextValidRecipe();
        return currentValidRecipe;
    }

    private void findNextValidRecipe() {
        // Cleared first so that running out of source recipes ends the iteration.
        nextValidRecipe = null;
        while (recipeIterator.hasNext()) {
            var recipe = recipeIterator.next();
            if (helper.inputIsValid(recipe, inputs, amountNulls, null)) {
                nextValidRecipe = recipe;
                break;
            }
        }
    }
}
