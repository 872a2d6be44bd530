// Stand-in for NEI's IRecipeHandler: a page of recipes with their ingredient and result stacks.
package codechicken.nei.recipe;

import codechicken.nei.PositionedStack;
import java.util.List;

public interface IRecipeHandler {
    String getRecipeName();

    int numRecipes();

    List<PositionedStack> getIngredientStacks(int recipe);

    List<PositionedStack> getOtherStacks(int recipe);

    PositionedStack getResultStack(int recipe);

    int recipiesPerPage();

    void drawBackground(int recipe);

    void drawExtras(int recipe);
}
