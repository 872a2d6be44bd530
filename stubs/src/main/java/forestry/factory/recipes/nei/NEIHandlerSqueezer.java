// Stand-in for Forestry's NEIHandlerSqueezer: only its cached recipe class (with its fluid tank) is named, as a mixin target.
package forestry.factory.recipes.nei;

import forestry.core.recipes.nei.PositionedFluidTank;
import forestry.core.recipes.nei.RecipeHandlerBase;

public abstract class NEIHandlerSqueezer extends RecipeHandlerBase {
    public abstract class CachedSqueezerRecipe extends RecipeHandlerBase.CachedBaseRecipe {
        public PositionedFluidTank tank;
    }
}
