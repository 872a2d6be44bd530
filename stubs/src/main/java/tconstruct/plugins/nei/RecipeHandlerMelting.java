// Stand-in for Tinkers' Construct's NEI RecipeHandlerMelting: only its cached recipe class (with its output tank) is named, as a mixin target.
package tconstruct.plugins.nei;

import codechicken.nei.PositionedStack;

public abstract class RecipeHandlerMelting extends RecipeHandlerBase {
    public class CachedMeltingRecipe extends RecipeHandlerBase.CachedBaseRecipe {
        private RecipeHandlerBase.FluidTankElement output;

        @Override
        public PositionedStack getResult() {
            return null;
        }
    }
}
