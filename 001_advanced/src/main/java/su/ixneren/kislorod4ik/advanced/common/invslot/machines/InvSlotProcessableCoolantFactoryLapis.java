/*
 * Coolant factory input slot that relies on InvSlotProcessableMeta with the lapis recipe read from
 * RecipesManager at construction.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileCoolantFactory;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;

public class InvSlotProcessableCoolantFactoryLapis extends InvSlotProcessableMeta {

    /**
     * Package-private reference to the owning coolant factory.
     */
    final TileCoolantFactory tile;

    public InvSlotProcessableCoolantFactoryLapis(TileCoolantFactory base, String name, int scaleInputs) {
        super(base, name, scaleInputs, RecipesManager.getInstance().recipeCoolantFactoryLapis);

        this.tile = base;
    }
}
