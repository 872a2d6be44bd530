/*
 * Apiary screen that reuses the generic machine layout and background texture. A static block
 * registers furnace-style empty and full progress filler rectangles for this class with GuiUtils.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.forestry;

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiBaseMachine;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.apiary.TileAdvApiary;

public class GuiAdvApiary extends GuiBaseMachine<TileAdvApiary, ContainerMachine<TileAdvApiary>> {

    static {
        // Runs once, when the class is initialized, and is keyed by the class object, so the entry
        // belongs to this screen type.
        GuiUtils.registerGuiProgressBar(
            GuiAdvApiary.class,
            Cords.MACHINE_FURNACE_PROGRESS_FILLER_EMPTY,
            Cords.MACHINE_FURNACE_PROGRESS_FILLER_FULL);
    }

    public GuiAdvApiary(ContainerMachine<TileAdvApiary> container) {
        super(container, GuiBaseMachine.BG_BASE_MACHINES);
    }
}
