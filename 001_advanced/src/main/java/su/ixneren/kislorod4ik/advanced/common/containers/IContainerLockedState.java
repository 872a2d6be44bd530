/*
 * Pairs a container with the LockedSlotsHelper and the TileBaseInventory subtype it works on.
 */
package su.ixneren.kislorod4ik.advanced.common.containers;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;

public interface IContainerLockedState<T extends TileBaseInventory> {

    LockedSlotsHelper getHelper();

    T getTile();
}
