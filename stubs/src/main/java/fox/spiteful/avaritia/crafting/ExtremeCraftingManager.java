// Stand-in for Avaritia's ExtremeCraftingManager: the 9x9 extreme crafting recipes.
package fox.spiteful.avaritia.crafting;

import java.util.ArrayList;
import java.util.List;

public class ExtremeCraftingManager {
    private static final ExtremeCraftingManager instance = new ExtremeCraftingManager();
    /**
     * This stub has no methods that add recipes, unlike Avaritia's, which has addRecipe.
     */
    private final List recipes = new ArrayList();

    public static ExtremeCraftingManager getInstance() {
        return instance;
    }

    public List getRecipeList() {
        return recipes;
    }
}
