// Stand-in for EnderIO's AlloyRecipeManager: the alloy smelter's recipes.
package crazypants.enderio.machine.alloy;

import crazypants.enderio.machine.recipe.ManyToOneRecipeManager;

public class AlloyRecipeManager extends ManyToOneRecipeManager {
    private static final AlloyRecipeManager instance = new AlloyRecipeManager();

    public static AlloyRecipeManager getInstance() {
        return instance;
    }
}
