/*
 * Screen for a single solar panel. It reuses the energy storage texture and the Cords
 * energy-storage rectangles to show one horizontal energy bar, with the same helper flags as the
 * combiner screen.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.panels;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.panels.ContainerSolarPanel;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.TileSolarPanel;

public class GuiSolarPanel extends GuiBase<TileSolarPanel, ContainerSolarPanel> {
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/energyStorage.png");

    public GuiSolarPanel(ContainerSolarPanel container) {
        super(container, BG);
        // These are set after the base constructor, so they replace whatever values GuiBase gave
        // these fields.
        this.needRenderUpgradeHelper = false;
        this.renderOnlyGreenEnergyHelper = true;
    }

    @Override
    protected void initSettings() {
        setBackground(Cords.ENERGY_STORAGE_BG)
                .setTypeEnergyBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setEnergyBar(Cords.ENERGY_STORAGE_ENERGY_BAR)
                .setEnergyFillerDuplicate(Cords.ENERGY_STORAGE_ENERGY_BAR_FILLER);
    }
}
