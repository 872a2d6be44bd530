/*
 * Lazily yields the recipes from the helper's iterator that accept the given inputs, keeping one
 * valid recipe buffered ahead so hasNext is a null check. When every input is null or the helper's
 * preliminary check fails, nothing is iterated and hasNext is false from the start.
 */
package su.ixneren.kislorod4ik.advanced.common.applied;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;

public class FuckingIterator<Recipe> implements Iterator<Recipe> {
    private final IRecipeHelper<Recipe> helper;
    private final ItemStack[] inputs;
    /**
     * Counted once here and passed to each validity check.
     */
    private final int amountNulls;
    public Iterator<Recipe> recipeIterator;
    private Recipe nextValidRecipe;

    public FuckingIterator(IRecipeHelper<Recipe> helper, ItemStack[] inputs) {
        this.helper = helper;
        this.inputs = inputs;
        this.amountNulls = MiscUtils.amountNullElems(inputs);

        if (this.amountNulls != inputs.length && helper.preSetForInputIsValid(inputs, amountNulls, null, true)) {
            this.recipeIterator = helper.getRecipeIterator();
            findNextValidRecipe();
        }
    }

    @Override
    public boolean hasNext() {
        return this.nextValidRecipe != null;
    }

    @Override
    public Recipe next() {
        if (!hasNext()) throw new NoSuchElementException("No more valid recipes available");

        Recipe currentValidRecipe = this.nextValidRecipe;

        // Advances before returning, so the buffer holds the following match or null.
        findNextValidRecipe();

        return currentValidRecipe;
    }

    private void findNextValidRecipe() {
        // Cleared first so an exhausted iterator leaves hasNext false.
        this.nextValidRecipe = null;

        while (this.recipeIterator.hasNext()) {
            Recipe recipe = this.recipeIterator.next();

            if (this.helper.inputIsValid(recipe, this.inputs, this.amountNulls, null)) {
                this.nextValidRecipe = recipe;
                break;
            }
        }
    }
}
