/*
 * Recycler screen that plugs its tile and container types into GuiBaseMachine with the shared
 * base-machine background and adds nothing else.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileRecycler;

public class GuiRecycler extends GuiBaseMachine<TileRecycler, ContainerMachine<TileRecycler>> {

    public GuiRecycler(ContainerMachine<TileRecycler> container) {
        super(container, BG_BASE_MACHINES);
    }
}
