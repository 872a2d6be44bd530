/*
 * Screen for the blood generator: it draws everything the base generator screen draws, then adds
 * the tile's fluid tank as a horizontal bar in the shared DEFAULT_BAR area.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.generator.energy;

import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.TileEnergyBloodGenerator;

public class GuiEnergyBloodGenerator extends GuiEnergyGenerator {

    private final TileEnergyBloodGenerator tile;

    public GuiEnergyBloodGenerator(ContainerEnergyGenerator container) {
        super(container);
        // The cast assumes the container holds a TileEnergyBloodGenerator; any other tile type
        // throws ClassCastException when the screen is built.
        tile = (TileEnergyBloodGenerator) container.tile;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);

        drawHorizontalFluidTank(DEFAULT_BAR, tile.getFluidTank());
    }
}
