// Stand-in for the maker's DraconicPlus RecipeManager: the fusion recipe registry.
package su.ixneren.draconicplus.common.recipes;

public class RecipeManager {
    public static final FusionRecipeRegistry FUSION_REGISTRY = new FusionRecipeRegistry();
}
