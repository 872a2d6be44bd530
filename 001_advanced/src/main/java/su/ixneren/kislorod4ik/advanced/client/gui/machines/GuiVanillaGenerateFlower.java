/*
 * Screen for TileVanillaGenerateFlower that reuses GuiBaseMachine with the shared BG_BASE_MACHINES
 * texture and overrides nothing, so all layout comes from the base class.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileVanillaGenerateFlower;

public class GuiVanillaGenerateFlower extends GuiBaseMachine<TileVanillaGenerateFlower, ContainerMachine<TileVanillaGenerateFlower>> {

    public GuiVanillaGenerateFlower(ContainerMachine<TileVanillaGenerateFlower> container) {
        super(container, BG_BASE_MACHINES);
    }
}
