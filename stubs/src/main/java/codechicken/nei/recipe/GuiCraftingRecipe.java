// Stand-in for NEI's GuiCraftingRecipe: asks every registered crafting handler for the recipes of an id and keeps the last answer.
package codechicken.nei.recipe;

import codechicken.nei.api.API;
import java.util.ArrayList;
import java.util.List;

public class GuiCraftingRecipe {
    public static List<ICraftingHandler> lastOpened = new ArrayList<>();

    public static boolean openRecipeGui(String outputId, Object... results) {
        List<ICraftingHandler> found = new ArrayList<>();
        for (ICraftingHandler handler : API.craftingHandlers) {
            ICraftingHandler answer = handler.getRecipeHandler(outputId, results);
            if (answer.numRecipes() > 0) found.add(answer);
        }
        if (found.isEmpty()) return false;
        lastOpened = found;
        return true;
    }
}
