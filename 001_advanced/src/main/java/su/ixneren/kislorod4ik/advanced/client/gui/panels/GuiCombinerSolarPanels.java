/*
 * Screen for the solar panel combiner. It shows only a horizontal energy bar over the combiner
 * background, with positions taken from shared Cords constants rather than local ones.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.panels;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.panels.ContainerCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.TileCombinerSolarPanels;

public class GuiCombinerSolarPanels extends GuiBase<TileCombinerSolarPanels, ContainerCombinerSolarPanels> {

    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/solarCombiner.png");

    public GuiCombinerSolarPanels(ContainerCombinerSolarPanels containerCombinerSolarPanels) {
        super(containerCombinerSolarPanels, BG);
        // Both flags are set after super returns. initSettings configures no progress bar, only
        // the energy bar.
        this.needRenderUpgradeHelper = false;
        this.renderOnlyGreenEnergyHelper = true;
    }

    @Override
    protected void initSettings() {
        setBackground(Cords.SOLAR_COMBINER_BG)
                .setTypeEnergyBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setEnergyBar(Cords.SOLAR_COMBINER_ENERGY_BAR)
                .setEnergyFillerDuplicate(Cords.SOLAR_COMBINER_ENERGY_BAR_FILLER);
    }
}
