/*
 * Abstract collector bound to a parent tile that is both an inventory tile and a tank-field tile,
 * holding a fixed range, a collection flag and a bounding box field that nothing here assigns.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.component.collector;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.util.AxisAlignedBB;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;

@RequiredArgsConstructor
public abstract class ExperienceCollectorImpl<T extends TileBaseInventory & ITileFieldTank> implements ICollector<T> {

    @Getter
    private final T parentTile;
    @Getter
    private final int collectionRange;
    @Getter
    private final boolean forceCollectExperience;
    private AxisAlignedBB collectionBoundingBox;
}
