// Stand-in for EnderIO's SliceAndSpliceRecipeManager: the slice'n'splice recipes.
package crazypants.enderio.machine.slicensplice;

import crazypants.enderio.machine.recipe.ManyToOneRecipeManager;

public class SliceAndSpliceRecipeManager extends ManyToOneRecipeManager {
    private static final SliceAndSpliceRecipeManager instance = new SliceAndSpliceRecipeManager();

    public static SliceAndSpliceRecipeManager getInstance() {
        return instance;
    }
}
