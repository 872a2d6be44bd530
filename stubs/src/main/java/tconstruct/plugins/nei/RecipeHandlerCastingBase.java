// Stand-in for Tinkers' Construct's NEI RecipeHandlerCastingBase: only its cached recipe class (with its metal tank) is named, as a mixin target.
package tconstruct.plugins.nei;

import codechicken.nei.PositionedStack;

import java.util.List;

public abstract class RecipeHandlerCastingBase extends RecipeHandlerBase {
    public class CachedCastingRecipe extends RecipeHandlerBase.CachedBaseRecipe {
        private RecipeHandlerBase.FluidTankElement metal;

        @Override
        public PositionedStack getResult() {
            return null;
        }

        @Override
        public List<PositionedStack> getIngredients() {
            return super.getIngredients();
        }
    }
}
