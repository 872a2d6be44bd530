package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

/**
 * Tile whose work advances by a progress counter towards an operation length.
 */
public interface ITileProgressive {

    /**
     * How far the current operation has run.
     */
    float getProgressPercent();
}
