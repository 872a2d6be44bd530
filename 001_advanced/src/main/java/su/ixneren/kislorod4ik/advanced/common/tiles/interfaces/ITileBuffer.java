package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

/**
 * Tile with the AE item-list output buffer; work stops while the buffer cannot be emptied.
 */
public interface ITileBuffer {

    /**
     * False while the buffer cannot be emptied; that pauses the tile's work.
     */
    boolean isBufferCanWork();
}
