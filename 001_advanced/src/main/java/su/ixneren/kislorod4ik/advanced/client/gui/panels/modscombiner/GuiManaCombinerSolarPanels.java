/*
 * Mana variant of the combiner screen: it reuses the inherited layout and progress tooltip, and
 * after them draws a horizontal mana bar from the tile's current mana and capacity.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.panels.modscombiner;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.panels.modscombiner.ContainerAbstractModsCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner.TileManaCombinerSolarPanels;

public class GuiManaCombinerSolarPanels extends GuiAbstractModsCombinerSolarPanels<TileManaCombinerSolarPanels> {

    /**
     * Background texture handed to the inherited two-argument constructor.
     */
    private static final ResourceLocation BG =
        new ResourceLocation("metaadvanced", "textures/gui/modscombiner/liquidSolarCombiner.png");

    public GuiManaCombinerSolarPanels(ContainerAbstractModsCombinerSolarPanels<TileManaCombinerSolarPanels> container) {
        super(container, BG);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);

        // Both values are read from the tile on every frame, so the bar follows the tile's current
        // mana without any state kept in this screen.
        drawHorizontalManaTank(Cords.MODS_SOLAR_COMBINER_MANA_BAR, tile.getCurrentMana(), tile.getManaCapacity());
    }
}
