package su.ixneren.kislorod4ik.advanced.common.invslot.forestry;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.TileAdvCentrifuge;

/**
 * Input slot of the advanced centrifuge. It has no recipe of its own, so (as InvSlotProcessableMeta
 * does for a null recipe) it takes any stack; the machine decides what it can spin.
 */
public class InvSlotProcessableAdvCentrifuge extends InvSlotProcessableMeta {
    private final TileAdvCentrifuge tileAdvCentrifuge;

    public InvSlotProcessableAdvCentrifuge(TileAdvCentrifuge base, String name, int count) {
        // With a null recipe, what gets in follows the parent's null-recipe rule rather than any
        // centrifuge recipe list.
        super(base, name, count, null);
        this.tileAdvCentrifuge = base;
    }
}
