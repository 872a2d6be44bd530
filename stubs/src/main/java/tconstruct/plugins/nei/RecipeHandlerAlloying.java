// Stand-in for Tinkers' Construct's NEI RecipeHandlerAlloying: only its cached recipe class is named, as a mixin target.
package tconstruct.plugins.nei;

public class RecipeHandlerAlloying {
    public class CachedAlloyingRecipe {
    }
}
