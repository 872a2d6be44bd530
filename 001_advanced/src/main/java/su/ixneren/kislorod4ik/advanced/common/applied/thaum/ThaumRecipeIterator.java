/*
 * Iterates Thaumcraft's global crafting-recipe list, yielding only entries of one class. hasNext
 * skips non-matching entries by advancing a shared index, and next reuses hasNext before returning
 * the current entry and stepping past it.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.thaum;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import thaumcraft.api.ThaumcraftApi;

public class ThaumRecipeIterator<Recipe> implements Iterator<Recipe> {

    /**
     * Keeps a reference to the list, not a copy.
     */
    private final List recipes = ThaumcraftApi.getCraftingRecipes();
    private final int recipesSize;
    private int currentIndex;
    private final Class<Recipe> type;

    public ThaumRecipeIterator(Class<Recipe> type) {
        this.type = type;
        // The size is fixed at construction, so entries added to the list later are not visited.
        this.recipesSize = recipes.size();
    }

    @Override
    public boolean hasNext() {
        // Skips recipes of other types until a matching one is found
        while (currentIndex < recipesSize) {
            if (type.isInstance(recipes.get(currentIndex))) {
                return true;
            }
            currentIndex++;
        }

        return false;
    }

    @Override
    public Recipe next() {
        // Calling hasNext here moves the index onto the next matching entry, so callers need not
        // call hasNext first.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        return (Recipe) recipes.get(currentIndex++);
    }
}
