// Stand-in for Thermal Expansion's NEI RecipeHandlerBase: only its recipe base (fluid and output stack) is named, as a mixin target.
package cofh.thermalexpansion.plugins.nei.handlers;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import net.minecraftforge.fluids.FluidStack;

public abstract class RecipeHandlerBase extends TemplateRecipeHandler {
    public abstract class NEIRecipeBase extends TemplateRecipeHandler.CachedRecipe {
        FluidStack fluid;
        PositionedStack output;

        @Override
        public PositionedStack getResult() {
            return output;
        }
    }
}
