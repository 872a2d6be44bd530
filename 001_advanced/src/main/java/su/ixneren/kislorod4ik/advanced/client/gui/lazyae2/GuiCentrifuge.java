/*
 * Centrifuge GUI using the lazyae2 texture and the standard machine layout, with its own progress
 * bar rectangle.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.lazyae2;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.lazyae2.ContainerCentrifuge;
import su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2.TileCentrifuge;

public class GuiCentrifuge extends GuiBaseLazyae2Machine<TileCentrifuge> {

    private static final Cords.Obj PROGRESS_BAR = new Cords.Obj(
            76,
            55,
            25,
            13
    );

    public GuiCentrifuge(ContainerCentrifuge containerAggregator) {
        super(containerAggregator, BG_LAZY);
    }

    @Override
    public Cords.Obj getObjProgressBar() {
        return PROGRESS_BAR;
    }
}
