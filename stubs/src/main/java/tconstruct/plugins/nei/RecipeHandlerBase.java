// Stand-in for Tinkers' Construct's NEI RecipeHandlerBase: base of its NEI handlers, with the cached-recipe base and the tank element.
package tconstruct.plugins.nei;

import codechicken.nei.recipe.TemplateRecipeHandler;
import net.minecraftforge.fluids.FluidStack;

public abstract class RecipeHandlerBase extends TemplateRecipeHandler {
    public abstract class CachedBaseRecipe extends TemplateRecipeHandler.CachedRecipe {
    }

    public static class FluidTankElement {
        public FluidStack fluid;

        public FluidTankElement(FluidStack fluid) {
            this.fluid = fluid;
        }
    }
}
