// Stand-in for Tinkers' Construct's NEI RecipeHandlerCastingBase: only its cached recipe class is named, as a mixin target.
package tconstruct.plugins.nei;

public class RecipeHandlerCastingBase {
    public class CachedCastingRecipe {
    }
}
