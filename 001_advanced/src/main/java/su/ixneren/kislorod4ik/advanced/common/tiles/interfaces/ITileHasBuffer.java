package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

/**
 * Marks a tile that keeps produced items in an output buffer until its output slots have room.
 */
public interface ITileHasBuffer {
}
