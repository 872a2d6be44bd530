package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

/**
 * Machine with a screen and input/output slots; upgrades such as the cobblestone and scrap modules
 * fill its input slots.
 */
public interface ITileBaseMachine extends ITileHasGui, ITileHasIO {
}
