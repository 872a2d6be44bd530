/*
 * Contract for collectors: expose the owning tile and the collection range.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.component.collector;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;

public interface ICollector<T extends TileBaseInventory> {

    T getParentTile();
    int getCollectionRange();
}
