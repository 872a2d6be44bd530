/*
 * Energizer GUI using the lazyae2 texture with every layout default from the base, including its
 * progress bar rectangle.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.lazyae2;

import su.ixneren.kislorod4ik.advanced.common.containers.lazyae2.ContainerEnergizer;
import su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2.TileEnergizer;

public class GuiEnergizer extends GuiBaseLazyae2Machine<TileEnergizer> {

    public GuiEnergizer(ContainerEnergizer containerAggregator) {
        super(containerAggregator, BG_LAZY);
    }

}
