// Stand-in for Forestry's NEIHandlerCarpenter: only its cached recipe class (with its fluid tank) is named, as a mixin target.
package forestry.factory.recipes.nei;

import codechicken.nei.PositionedStack;

import forestry.core.recipes.nei.PositionedFluidTank;
import forestry.core.recipes.nei.RecipeHandlerBase;

import java.util.List;

public abstract class NEIHandlerCarpenter extends RecipeHandlerBase {
    public abstract class CachedCarpenterRecipe extends RecipeHandlerBase.CachedBaseRecipe {
        public PositionedFluidTank tank;

        @Override
        public List<PositionedStack> getIngredients() {
            return super.getIngredients();
        }
    }
}
