// Stand-in for Forestry's NEIHandlerSqueezer: only its cached recipe class is named, as a mixin target.
package forestry.factory.recipes.nei;

public class NEIHandlerSqueezer {
    public class CachedSqueezerRecipe {
    }
}
