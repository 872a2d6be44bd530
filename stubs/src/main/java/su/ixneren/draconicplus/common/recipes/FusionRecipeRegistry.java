// Stand-in for the maker's DraconicPlus FusionRecipeRegistry: holds the fusion recipes added to it.
package su.ixneren.draconicplus.common.recipes;

import java.util.ArrayList;
import java.util.List;
import su.ixneren.draconicplus.common.interfaces.IFusionRecipe;

public class FusionRecipeRegistry {
    private final List<IFusionRecipe> REGISTRY = new ArrayList<>();

    public void add(IFusionRecipe recipe) {
        REGISTRY.add(recipe);
    }
}
