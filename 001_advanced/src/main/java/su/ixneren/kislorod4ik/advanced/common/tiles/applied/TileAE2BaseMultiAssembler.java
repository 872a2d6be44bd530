/*
 * Instant assembler whose constructor calls initDopSlots after the base slots exist. That hook is
 * empty here, so subclasses can add slots there.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied;

import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;

public abstract class TileAE2BaseMultiAssembler<Recipe, RecipeHelper extends IRecipeHelper<Recipe>> extends TileAE2BaseAssembler<Recipe, RecipeHelper> {

    public TileAE2BaseMultiAssembler(RecipeHelper recipeHelper) {
        super(recipeHelper);
        initDopSlots();
    }

    public void initDopSlots() {

    }
}
