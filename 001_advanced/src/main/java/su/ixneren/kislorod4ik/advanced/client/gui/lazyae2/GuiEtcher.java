/*
 * Locked-state lazyae2 GUI for the etcher tile. It supplies the tile's slot lock helper and a
 * slightly narrower progress bar rectangle.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.lazyae2;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.lazyae2.ContainerEtcher;
import su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2.TileEtcher;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;

public class GuiEtcher extends GuiBaseLazyAE2LockedState<TileEtcher, ContainerEtcher> {

    /**
     * Matches the base rectangle except the third value, which is 22 here instead of 23.
     */
    private static final Cords.Obj PROGRESS_BAR = new Cords.Obj(
            78,
            48,
            22,
            14
    );

    public GuiEtcher(ContainerEtcher containerAggregator) {
        super(containerAggregator);
    }

    @Override
    public Cords.Obj getObjProgressBar() {
        return PROGRESS_BAR;
    }

    @Override
    protected LockedSlotsHelper getHelper() {
        return tile.getHelper();
    }
}
