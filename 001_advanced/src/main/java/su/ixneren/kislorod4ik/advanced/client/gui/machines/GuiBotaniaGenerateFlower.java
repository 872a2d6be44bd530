/*
 * Screen for the Botania generating flower; it passes the shared machine texture and takes every
 * layout setting from GuiBaseMachine.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileBotaniaGenerateFlower;

public class GuiBotaniaGenerateFlower extends GuiBaseMachine<TileBotaniaGenerateFlower, ContainerMachine<TileBotaniaGenerateFlower>> {
    public GuiBotaniaGenerateFlower(ContainerMachine<TileBotaniaGenerateFlower> container) {
        super(container, BG_BASE_MACHINES);
    }
}
