package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

/**
 * Marks a progressive tile that works out its operation length itself instead of from the
 * processing upgrades.
 */
public interface ITileCustomOperationLengthMather {
}
