/*
 * Coolant factory screen; it passes the shared machine texture and gets its whole layout from
 * GuiBaseMachine.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerCoolantFactory;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileCoolantFactory;

public class GuiCoolantFactory extends GuiBaseMachine<TileCoolantFactory, ContainerCoolantFactory> {
    public GuiCoolantFactory(ContainerCoolantFactory container) {
        super(container, BG_BASE_MACHINES);
    }
}
