// Stand-in for Blood Magic's AltarRecipeRegistry: the blood altar recipes.
package WayofTime.alchemicalWizardry.api.altarRecipeRegistry;

import java.util.ArrayList;
import java.util.List;

public class AltarRecipeRegistry {
    public static List<AltarRecipe> altarRecipes = new ArrayList<>();
}
