// Stand-in for Forestry's NEI RecipeHandlerBase: base of its NEI handlers, with the cached-recipe base.
package forestry.core.recipes.nei;

import java.util.ArrayList;
import java.util.List;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

public abstract class RecipeHandlerBase extends TemplateRecipeHandler {
    public abstract class CachedBaseRecipe extends TemplateRecipeHandler.CachedRecipe {
        @Override
        public List<PositionedStack> getIngredients() {
            return new ArrayList<>();
        }
    }
}
