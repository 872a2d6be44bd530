/*
 * Thaumcraft variant of the combiner screen with its own texture and layout coordinates.
 * initSettings replaces the inherited background and progress-bar coordinates with local ones.
 * After the inherited background layer is drawn, one small bar per aspect in the tile's map is
 * drawn in a grid, each with a tooltip giving the aspect's name and amount. Each bar is filled by
 * drawBar, which uses the ASPECT_FILLER region of this texture.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.panels.modscombiner;

import java.util.Collections;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.MetaImage;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.panels.modscombiner.ContainerAbstractModsCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner.TileThaumCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

import thaumcraft.api.aspects.Aspect;

public class GuiThaumCombinerSolarPanels extends GuiAbstractModsCombinerSolarPanels<TileThaumCombinerSolarPanels> {

    private static final ResourceLocation BG = new ResourceLocation(
        "metaadvanced",
        "textures/gui/modscombiner/thaumSolarCombiner.png"
    );

    /**
     * Coordinates into this class's own texture, replacing the shared Cords values used by the
     * base screen.
     */
    private static final Cords.Obj BG_OBJ                         = Cords.Obj.of(192, 238);
    private static final Cords.Obj SPECIAL_PROGRESS_BAR           = Cords.Obj.of(40, 103, 130, 5);
    private static final Cords.Obj SPECIAL_PROGRESS_BAR_FILLER    = Cords.Obj.of(192, 0, 4, 5);
    private static final Cords.Obj ASPECT_FILLER                  = Cords.Obj.of(192, 5, 60, 5);

    /**
     * Image wrapper for the same texture, used by drawBar to draw the aspect fills.
     */
    private final MetaImage image = MetaImage.of(BG);

    public GuiThaumCombinerSolarPanels(ContainerAbstractModsCombinerSolarPanels<TileThaumCombinerSolarPanels> container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        this
            .setBackground(BG_OBJ)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(SPECIAL_PROGRESS_BAR)
            .setProgressFillerDuplicate(SPECIAL_PROGRESS_BAR_FILLER)
        ;
    }

    /**
     * Aspects are drawn after the inherited background, so their bars appear on top of it.
     */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        drawAspects();
    }

    protected void drawAspects() {
        int startingX = 24;
        int startingY = 120;

        int aspectsPerRow = 3;  // 3 aspects per row
        int xIncrement = 84;    // X offset between columns
        int yIncrement = 8;     // Y offset between rows

        int i = 0;
        // Bars fill column by column: i / 3 picks the column and i % 3 the row. For example, i = 4
        // lands at x = 24 + 84 = 108 and y = 120 + 8 = 128.
        for (Aspect aspect : tile.getAspectMap().keySet()) {
            // Null keys are skipped without advancing i, so they leave no gap in the grid.
            if (aspect != null) {
                int aspectAmount = tile.getAspectMap().getInt(aspect);
                float progress = (float) aspectAmount / (float) tile.getAspectCapacity();

                int xx = startingX + (i / aspectsPerRow) * xIncrement;  // Adjust column based on i
                int yy = startingY + (i % aspectsPerRow) * yIncrement;  // Adjust row based on i

                // Each bar is 60 by 5, the same size as ASPECT_FILLER, so a full bar shows the
                // whole filler strip.
                Cords.Obj cord = Cords.Obj.of(xx, yy, 60, 5);

                drawBar(progress, cord);
                // The lambda captures this iteration's aspect and amount, so each bar's tooltip
                // shows its own values.
                drawAreaFrameTooltip(cord, () -> {
                    return Collections.singletonList(aspect.getName() + " " + Utils.compressNumber(aspectAmount));
                });
                i++;
            }
        }
    }

    protected void drawBar(float progress, Cords.Obj bar) {
        // Empty or negative amounts draw nothing, and values above 1 are clamped below so an
        // overfull aspect draws as a full bar.
        if (progress <= 0 || bar == null) return;

        progress = Math.min(progress, 1);

        if (image.bind() == null) image.bind();

        drawBarHorizontalDuplicate(image, bar, ASPECT_FILLER, progress);
    }

}
