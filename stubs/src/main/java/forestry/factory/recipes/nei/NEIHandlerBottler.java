// Stand-in for Forestry's NEIHandlerBottler: only its cached recipe class is named, as a mixin target.
package forestry.factory.recipes.nei;

public class NEIHandlerBottler {
    public class CachedBottlerRecipe {
    }
}
