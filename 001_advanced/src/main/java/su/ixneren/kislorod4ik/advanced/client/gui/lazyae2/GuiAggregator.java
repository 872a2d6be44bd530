/*
 * Locked-state lazyae2 GUI for the aggregator tile. It uses the base defaults for layout and
 * progress bar and supplies only the tile's slot lock helper.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.lazyae2;

import su.ixneren.kislorod4ik.advanced.common.containers.lazyae2.ContainerAggregator;
import su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2.TileAggregator;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;

public class GuiAggregator extends GuiBaseLazyAE2LockedState<TileAggregator, ContainerAggregator> {

    public GuiAggregator(ContainerAggregator containerBase) {
        super(containerBase);
    }

    @Override
    protected LockedSlotsHelper getHelper() {
        return tile.getHelper();
    }
}
