/*
 * Extractor screen; it passes the shared machine texture and gets its whole layout from
 * GuiBaseMachine.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileExtractor;

public class GuiExtractor extends GuiBaseMachine<TileExtractor, ContainerMachine<TileExtractor>> {
    public GuiExtractor(ContainerMachine<TileExtractor> container) {
        super(container, BG_BASE_MACHINES);
    }
}
