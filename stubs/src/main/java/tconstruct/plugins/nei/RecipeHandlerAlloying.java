// Stand-in for Tinkers' Construct's NEI RecipeHandlerAlloying: only its cached recipe class (result tank first, then the input tanks) is named, as a mixin target.
package tconstruct.plugins.nei;

import codechicken.nei.PositionedStack;

import java.util.List;

public abstract class RecipeHandlerAlloying extends RecipeHandlerBase {
    public class CachedAlloyingRecipe extends RecipeHandlerBase.CachedBaseRecipe {
        private List<RecipeHandlerBase.FluidTankElement> fluidTanks;

        @Override
        public PositionedStack getResult() {
            return null;
        }
    }
}
