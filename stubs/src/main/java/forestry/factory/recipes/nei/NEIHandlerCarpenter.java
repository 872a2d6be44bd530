// Stand-in for Forestry's NEIHandlerCarpenter: only its cached recipe class is named, as a mixin target.
package forestry.factory.recipes.nei;

public class NEIHandlerCarpenter {
    public class CachedCarpenterRecipe {
    }
}
