/*
 * Screen for the thaum generator: it reads the aspect the tile requires and how much of it is
 * stored, then fills DEFAULT_BAR in that aspect's colour against a capacity from the shared
 * generator config, and adds a matching tooltip over the same bar.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.generator.energy;

import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.aspect.TileEnergyThaumGenerator;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyGeneratorConfig;

import thaumcraft.api.aspects.Aspect;

public class GuiEnergyThaumGenerator extends GuiEnergyGenerator {
    /**
     * The config section is fetched once, when the class is loaded. The tank capacity is read from
     * it again on every draw.
     */
    private static final EnergyGeneratorConfig.ThaumGenerator DATA = EnergyGeneratorConfig.getInstance().getThaumData();
    private final TileEnergyThaumGenerator tile;

    public GuiEnergyThaumGenerator(ContainerEnergyGenerator container) {
        super(container);
        tile = (TileEnergyThaumGenerator) container.tile;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);

        // The aspect is used right away for its colour, so getRequiredAspect must not return null
        // here.
        Aspect aspect = tile.getRequiredAspect();
        final int capacity = DATA.getTankCapacity();
        int aspectCount = tile.getAspectAmount(aspect);

        drawHorizontalAspectTank(DEFAULT_BAR, aspect.getColor(), capacity, aspectCount);
        aspectTooltip(aspect, aspectCount, capacity, DEFAULT_BAR);
    }
}
