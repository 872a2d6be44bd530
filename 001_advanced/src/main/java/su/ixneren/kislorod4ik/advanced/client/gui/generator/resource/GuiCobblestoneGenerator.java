/*
 * Sets up the screen for the cobblestone generator's container. The constructor hands the
 * container and the shared machine background to GuiBase. initSettings then fills in the layout
 * from shared Cords constants: the background, an energy bar drawn as HORIZONTAL_DUPLICATE with
 * its own filler region, a HORIZONTAL_NO_DUPLICATE progress bar, and the slot frame.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.generator.resource;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiBaseMachine;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.resource.ContainerCobblestoneGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.resource.TileCobblestoneGenerator;

public class GuiCobblestoneGenerator extends GuiBase<TileCobblestoneGenerator, ContainerCobblestoneGenerator> {

    public GuiCobblestoneGenerator(ContainerCobblestoneGenerator containerCobblestoneGenerator) {
        super(containerCobblestoneGenerator, GuiBaseMachine.BG_BASE_MACHINES);
    }

    @Override
    protected void initSettings() {
        // Every region here is a shared Cords constant, the same set the obsidian generator uses,
        // so editing a constant changes both screens.
        setBackground(Cords.MACHINE_BG)
                .setTypeEnergyBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_NO_DUPLICATE)
                .setEnergyBar(Cords.MACHINE_ENERGY_BAR)
                .setEnergyFillerDuplicate(Cords.MACHINE_ENERGY_BAR_FILLER)
                .setProgressBar(Cords.MACHINE_PROGRESS_BAR)
                .setSlot(Cords.MACHINE_SLOT);
    }
}
