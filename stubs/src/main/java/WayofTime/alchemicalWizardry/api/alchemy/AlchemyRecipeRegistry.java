// Stand-in for Blood Magic's AlchemyRecipeRegistry: the alchemy table recipes.
package WayofTime.alchemicalWizardry.api.alchemy;

import java.util.ArrayList;
import java.util.List;

public class AlchemyRecipeRegistry {
    public static List<AlchemyRecipe> recipes = new ArrayList<>();
}
