/*
 * Screen for the mana generator: after the base foreground, it fills DEFAULT_BAR horizontally with
 * the tile's current mana against its mana capacity, both read anew on every draw.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.generator.energy;

import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.mana.TileEnergyManaGenerator;

public class GuiEnergyManaGenerator extends GuiEnergyGenerator {

    private final TileEnergyManaGenerator tile;

    public GuiEnergyManaGenerator(ContainerEnergyGenerator container) {
        super(container);
        // The cast requires the container's tile to be a TileEnergyManaGenerator, or it throws
        // ClassCastException.
        tile = (TileEnergyManaGenerator) container.tile;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);

        drawHorizontalManaTank(DEFAULT_BAR, tile.getCurrentMana(), tile.getManaCapacity());
    }
}
