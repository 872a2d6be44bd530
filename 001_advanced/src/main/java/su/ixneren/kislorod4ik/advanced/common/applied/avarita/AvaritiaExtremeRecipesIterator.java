/*
 * Walks the extreme crafting manager's recipe list by index and yields only entries of four recipe
 * types, skipping anything else. hasNext moves the shared cursor past non-matching entries, so
 * next can rely on it to leave the cursor on a match.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.avarita;

import fox.spiteful.avaritia.crafting.ExtremeCraftingManager;
import fox.spiteful.avaritia.crafting.ExtremeShapedOreRecipe;
import fox.spiteful.avaritia.crafting.ExtremeShapedRecipe;
import fox.spiteful.avaritia.crafting.ExtremeShapelessRecipe;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class AvaritiaExtremeRecipesIterator implements Iterator<IRecipe> {

    private final List recipes = ExtremeCraftingManager.getInstance().getRecipeList();
    private final int recipesSize;
    private int currentIndex;

    public AvaritiaExtremeRecipesIterator() {
        // The size is read once here, so entries appended to the list after construction are never
        // reached.
        this.recipesSize = recipes.size();
    }

    @Override
    public boolean hasNext() {
        // Repeated hasNext calls are harmless: once the cursor sits on a match, it stays put until
        // next runs.
        while (currentIndex < recipesSize) {
            if (recipeIsExtreme(recipes.get(currentIndex))) {
                return true;
            }
            currentIndex++;
        }

        return false;
    }

    @Override
    public IRecipe next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        // The post-increment returns the current match and steps past it, so the next hasNext scan
        // starts after it.
        return (IRecipe) recipes.get(currentIndex++);
    }

    /**
     * Besides the three extreme recipe types, plain Forge shapeless ore recipes in this list are
     * also accepted.
     */
    private static boolean recipeIsExtreme(Object object) {
        return object instanceof ExtremeShapedRecipe
            || object instanceof ExtremeShapelessRecipe
            || object instanceof ExtremeShapedOreRecipe
            || object instanceof ShapelessOreRecipe;
    }
}
