/*
 * Screen for TileWitherFarm. Unlike the other GuiBaseMachine screens here, it takes its own
 * ContainerWitherFarm type, but it keeps the shared background.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerWitherFarm;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileWitherFarm;

public class GuiWitherFarm extends GuiBaseMachine<TileWitherFarm, ContainerWitherFarm> {

    public GuiWitherFarm(ContainerWitherFarm container) {
        super(container, BG_BASE_MACHINES);
    }
}
