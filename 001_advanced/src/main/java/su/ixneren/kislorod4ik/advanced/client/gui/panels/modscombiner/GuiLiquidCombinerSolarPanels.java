/*
 * Liquid variant of the combiner screen: it keeps all of the inherited layout and tooltips, uses
 * its own background, and after the inherited foreground draws the tile's fluid tank as a
 * non-tiled horizontal bar with a fluid tooltip over the same area.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.panels.modscombiner;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.panels.modscombiner.ContainerAbstractModsCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner.TileLiquidCombinerSolarPanels;

public class GuiLiquidCombinerSolarPanels extends GuiAbstractModsCombinerSolarPanels<TileLiquidCombinerSolarPanels> {

    /**
     * Passed to the inherited two-argument constructor, so this texture replaces the default
     * combiner background.
     */
    private static final ResourceLocation BG =
        new ResourceLocation("metaadvanced", "textures/gui/modscombiner/liquidSolarCombiner.png");

    public GuiLiquidCombinerSolarPanels(ContainerAbstractModsCombinerSolarPanels<TileLiquidCombinerSolarPanels> container) {
        super(container, BG);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        // The inherited progress-bar tooltip is registered first, and the tank and its tooltip are
        // added afterwards.
        super.drawAdditionalForegroundElements(mouseX, mouseY);

        drawFluidTank(TypeBarRender.HORIZONTAL_NO_DUPLICATE, tile.getFluidTank(), Cords.LIQUID_SOLAR_COMBINER_LIQUID_BAR, null);
        // Uses the same coordinates as the bar drawn above, so the tooltip matches the drawn tank
        // exactly.
        this.fluidTooltip(Cords.LIQUID_SOLAR_COMBINER_LIQUID_BAR);
    }

}
