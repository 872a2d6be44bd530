package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;

/**
 * Tile whose input slots can be locked to the items they hold.
 */
public interface ITileEntityLockedSlots {

    /**
     * Upper bound on lockable slots, matching the input slot count.
     */
    int getMaxLockedSlots();

    /**
     * Holds which slots are locked and to which items.
     */
    LockedSlotsHelper getHelper();
}
