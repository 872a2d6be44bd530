/*
 * Compressor screen; it passes the shared machine texture and gets its whole layout from
 * GuiBaseMachine.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileCompressor;

public class GuiCompressor extends GuiBaseMachine<TileCompressor, ContainerMachine<TileCompressor>> {
    public GuiCompressor(ContainerMachine<TileCompressor> container) {
        super(container, BG_BASE_MACHINES);
    }
}
