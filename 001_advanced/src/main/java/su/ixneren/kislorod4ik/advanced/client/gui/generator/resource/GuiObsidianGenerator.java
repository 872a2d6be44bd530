/*
 * Sets up the screen for the obsidian generator's container by passing it and the shared machine
 * background to GuiBase. initSettings describes the layout with shared Cords constants:
 * background, a HORIZONTAL_DUPLICATE energy bar with a filler region, a HORIZONTAL_NO_DUPLICATE
 * progress bar, and the slot frame.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.generator.resource;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiBaseMachine;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.resource.ContainerObsidianGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.resource.TileObsidianGenerator;

public class GuiObsidianGenerator extends GuiBase<TileObsidianGenerator, ContainerObsidianGenerator> {

    public GuiObsidianGenerator(ContainerObsidianGenerator tile) {
        super(tile, GuiBaseMachine.BG_BASE_MACHINES);
    }

    @Override
    protected void initSettings() {
        // The chain matches the cobblestone generator exactly, so both screens change together
        // when these constants are edited.
        setBackground(Cords.MACHINE_BG)
                .setTypeEnergyBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_NO_DUPLICATE)
                .setEnergyBar(Cords.MACHINE_ENERGY_BAR)
                .setEnergyFillerDuplicate(Cords.MACHINE_ENERGY_BAR_FILLER)
                .setProgressBar(Cords.MACHINE_PROGRESS_BAR)
                .setSlot(Cords.MACHINE_SLOT);
    }
}
