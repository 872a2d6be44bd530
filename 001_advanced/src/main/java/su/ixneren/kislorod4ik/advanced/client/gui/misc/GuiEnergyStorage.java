/*
 * Energy storage screen built on GuiBase: the constructor gives the base class the background
 * texture and clears needRenderUpgradeHelper, and initSettings takes the panel and a
 * HORIZONTAL_DUPLICATE energy bar with its own filler region from Cords.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.misc;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.misc.ContainerEnergyStorage;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileEnergyStorage;

public class GuiEnergyStorage extends GuiBase<TileEnergyStorage, ContainerEnergyStorage> {
    private static final ResourceLocation BG =
        new ResourceLocation("metaadvanced", "textures/gui/energyStorage.png");

    public GuiEnergyStorage(ContainerEnergyStorage container) {
        super(container, BG);
        needRenderUpgradeHelper = false;
    }

    @Override
    protected void initSettings() {
        // The setters are chained, each returning the object the next one is called on; the energy
        // bar gets a frame rectangle and a separate filler rectangle.
        setBackground(Cords.ENERGY_STORAGE_BG)
            .setTypeEnergyBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setEnergyBar(Cords.ENERGY_STORAGE_ENERGY_BAR)
            .setEnergyFillerDuplicate(Cords.ENERGY_STORAGE_ENERGY_BAR_FILLER);
    }
}
