// Stand-in for Forestry's NEIHandlerBottler: only its cached recipe class (with its fluid tank) is named, as a mixin target.
package forestry.factory.recipes.nei;

import forestry.core.recipes.nei.PositionedFluidTank;
import forestry.core.recipes.nei.RecipeHandlerBase;

public abstract class NEIHandlerBottler extends RecipeHandlerBase {
    public abstract class CachedBottlerRecipe extends RecipeHandlerBase.CachedBaseRecipe {
        public PositionedFluidTank fluid;
    }
}
