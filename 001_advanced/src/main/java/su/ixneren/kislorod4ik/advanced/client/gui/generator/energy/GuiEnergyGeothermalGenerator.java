/*
 * Screen for the geothermal generator. It uses its own texture and a taller background, so its
 * areas sit lower than in the base screen: the tank bar is at LAVA_BAR and the progress bar at
 * this class's own PROGRESS_BAR. After the base foreground, it draws the tile's fluid tank in
 * LAVA_BAR.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.generator.energy;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.TileEnergyGeothermalGenerator;

public class GuiEnergyGeothermalGenerator extends GuiEnergyGenerator {

    private static final Cords.Obj BG_OBJ = new Cords.Obj(214, 189);
    private static final Cords.Obj LAVA_BAR = new Cords.Obj(29, 39, 156, 13);
    /**
     * This private field hides the public PROGRESS_BAR of GuiEnergyGenerator. Only this class's
     * initSettings reads it.
     */
    private static final Cords.Obj PROGRESS_BAR = new Cords.Obj(11, 85, 192, 5);
    private static final ResourceLocation BG = new ResourceLocation(
        "metaadvanced",
        "textures/gui/geothermal_energy_generator.png"
    );

    private final TileEnergyGeothermalGenerator tile;

    public GuiEnergyGeothermalGenerator(ContainerEnergyGenerator container) {
        super(container, BG);
        tile = (TileEnergyGeothermalGenerator) container.tile;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);

        drawHorizontalFluidTank(LAVA_BAR, tile.getFluidTank());
    }

    @Override
    protected void initSettings() {
        // This replaces the base settings so that the taller BG_OBJ and the lower progress bar are
        // used. The bar type and the filler stay the same as in the base screen.
        setBackground(BG_OBJ)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(PROGRESS_BAR)
            .setProgressFillerDuplicate(Cords.ENERGY_STORAGE_ENERGY_BAR_FILLER);
    }
}
