// Stand-in for EnderIO's ManyToOneRecipeManager: the recipes of one many-to-one machine.
package crazypants.enderio.machine.recipe;

import java.util.ArrayList;
import java.util.List;

public class ManyToOneRecipeManager {
    private final List<IManyToOneRecipe> recipes = new ArrayList<>();

    public List<IManyToOneRecipe> getRecipes() {
        return recipes;
    }
}
