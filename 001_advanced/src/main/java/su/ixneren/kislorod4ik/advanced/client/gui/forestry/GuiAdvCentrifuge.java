/*
 * Centrifuge screen that reuses the generic machine layout and background texture. A static block
 * registers this machine's own empty and full progress filler rectangles for this class with
 * GuiUtils.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.forestry;

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiBaseMachine;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.TileAdvCentrifuge;

public class GuiAdvCentrifuge extends GuiBaseMachine<TileAdvCentrifuge, ContainerMachine<TileAdvCentrifuge>> {

    static {
        // Runs once, at class initialization, and uses GuiAdvCentrifuge.class as the key for the
        // registration.
        GuiUtils.registerGuiProgressBar(
            GuiAdvCentrifuge.class,
            Cords.MACHINE_ADV_CENTRIFUGE_PROGRESS_FILLER_EMPTY,
            Cords.MACHINE_ADV_CENTRIFUGE_PROGRESS_FILLER_FULL);
    }

    public GuiAdvCentrifuge(ContainerMachine<TileAdvCentrifuge> container) {
        super(container, GuiBaseMachine.BG_BASE_MACHINES);
    }
}
