/*
 * Abstract collector bound to an inventory tile, holding its parent tile and a fixed range, plus a
 * bounding box field that nothing here assigns.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.component.collector;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.util.AxisAlignedBB;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;

@RequiredArgsConstructor
public abstract class ItemCollectorImpl<T extends TileBaseInventory> implements ICollector<T> {

    @Getter
    private final T parentTile;
    @Getter
    private final int collectionRange;
    private AxisAlignedBB collectionBoundingBox;
}
