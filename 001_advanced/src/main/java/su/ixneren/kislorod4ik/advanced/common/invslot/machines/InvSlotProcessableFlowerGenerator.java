/*
 * Thin pass-through to InvSlotProcessableMeta in which the caller chooses the recipe, so
 * acceptance follows the parent's handling of that recipe.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

public class InvSlotProcessableFlowerGenerator extends InvSlotProcessableMeta {

    public InvSlotProcessableFlowerGenerator(TileBaseEnergy base, String name, int scaleInputs, IRecipe recipe) {
        super(base, name, scaleInputs, recipe);
    }
}
