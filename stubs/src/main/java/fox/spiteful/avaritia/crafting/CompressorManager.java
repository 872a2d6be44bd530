// Stand-in for Avaritia's CompressorManager: the neutronium compressor recipes.
package fox.spiteful.avaritia.crafting;

import java.util.ArrayList;
import java.util.List;

public class CompressorManager {
    private static final List<CompressorRecipe> recipes = new ArrayList<>();

    public static List<CompressorRecipe> getRecipes() {
        return recipes;
    }
}
