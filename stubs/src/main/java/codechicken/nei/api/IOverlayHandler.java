// Stand-in for NEI's IOverlayHandler: moves a shown recipe's ingredients into an open container.
package codechicken.nei.api;

import codechicken.nei.recipe.IRecipeHandler;
import net.minecraft.client.gui.inventory.GuiContainer;

public interface IOverlayHandler {
    void overlayRecipe(GuiContainer firstGui, IRecipeHandler recipe, int recipeIndex, boolean shift);
}
