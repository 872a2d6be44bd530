// Stand-in for Tinkers' Construct's NEI RecipeHandlerMelting: only its cached recipe class is named, as a mixin target.
package tconstruct.plugins.nei;

public class RecipeHandlerMelting {
    public class CachedMeltingRecipe {
    }
}
