package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

/**
 * Marks the core tile of a multiblock structure.
 */
public interface ITileMultiblock {
}
