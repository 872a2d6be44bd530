/*
 * Macerator screen that only wires its tile and container types into GuiBaseMachine with the
 * shared base-machine background texture.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMacerator;

public class GuiMacerator extends GuiBaseMachine<TileMacerator, ContainerMachine<TileMacerator>> {

    public GuiMacerator(ContainerMachine<TileMacerator> container) {
        super(container, BG_BASE_MACHINES);
    }
}
