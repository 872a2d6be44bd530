// Stand-in for Forestry's RecipeManagers: the machine recipe managers other mods add to.
package forestry.api.recipes;

import forestry.factory.recipes.CarpenterRecipeManager;
import forestry.factory.recipes.CentrifugeRecipeManager;
import forestry.factory.recipes.SqueezerRecipeManager;
import forestry.factory.recipes.StillRecipeManager;

public class RecipeManagers {
    /**
     * Built at class load here; Forestry's fields start null.
     */
    public static ISqueezerManager squeezerManager = new SqueezerRecipeManager();
    public static ICarpenterManager carpenterManager = new CarpenterRecipeManager();
    public static ICentrifugeManager centrifugeManager = new CentrifugeRecipeManager();
    public static IStillManager stillManager = new StillRecipeManager();
}
