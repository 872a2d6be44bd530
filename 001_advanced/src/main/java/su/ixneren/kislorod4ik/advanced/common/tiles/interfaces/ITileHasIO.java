package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

import ic2.core.block.invslot.InvSlot;

/**
 * Input and output slot groups of a tile; null when the tile has none.
 */
public interface ITileHasIO {

    /**
     * Callers must handle null, which both getters return by default.
     */
    default InvSlot getInputSlots() {
        return null;
    }

    default InvSlot getOutputSlots() {
        return null;
    }
}
