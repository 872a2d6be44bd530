/*
 * Coolant factory input slot whose acceptance rules come entirely from InvSlotProcessableMeta,
 * using the recipeCoolantFactory value that RecipesManager holds when each instance is built.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;

public class InvSlotProcessableCoolantFactoryCapsules extends InvSlotProcessableMeta {

    public InvSlotProcessableCoolantFactoryCapsules(TileBaseEnergy base, String name, int scaleInputs) {
        super(base, name, scaleInputs, RecipesManager.getInstance().recipeCoolantFactory);
    }
}
