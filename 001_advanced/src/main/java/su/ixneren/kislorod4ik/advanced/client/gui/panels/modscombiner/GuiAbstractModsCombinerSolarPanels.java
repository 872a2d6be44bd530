/*
 * Draws the shared screen for the combiner solar panels. initSettings sets the background and a
 * horizontal, tiled progress bar whose coordinates come from two overridable getters. The
 * foreground puts a tooltip over that bar showing the special buffer's stored and capacity values,
 * a percentage and an estimated time to fill. The left helper column shows an energy helper, then
 * the recipes helper. Subclasses pass their own background to the two-argument constructor and
 * draw their resource bar after calling the inherited foreground method.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.panels.modscombiner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.TimeUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.TooltipUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.panels.modscombiner.ContainerAbstractModsCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner.TileAbstractModsCombinerSolarPanels;

public class GuiAbstractModsCombinerSolarPanels<T extends TileAbstractModsCombinerSolarPanels<T>> extends GuiBase<T, ContainerAbstractModsCombinerSolarPanels<T>> {

    private static final ResourceLocation BG =
        new ResourceLocation("metaadvanced", "textures/gui/solarCombiner.png");
    /**
     * Subclasses use this constructor to supply their own texture; it clears
     * needRenderUpgradeHelper and sets renderOnlyGreenEnergyHelper, two inherited flags that
     * GuiBase reads.
     */
    public GuiAbstractModsCombinerSolarPanels(ContainerAbstractModsCombinerSolarPanels<T> container, ResourceLocation BG) {
        super(container, BG);

        needRenderUpgradeHelper = false;
        renderOnlyGreenEnergyHelper = true;
    }

    /**
     * Falls back to the class's own solarCombiner texture when no subclass texture is given.
     */
    public GuiAbstractModsCombinerSolarPanels(ContainerAbstractModsCombinerSolarPanels<T> container) {
        this(container, BG);
    }

    @Override
    protected void initSettings() {
        // Subclasses can move the bar by overriding the two getters below rather than this whole
        // method.
        this
            .setBackground(Cords.MODS_SOLAR_COMBINER_BG)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(getSpecialProgressBar())
            .setProgressFillerDuplicate(getSpecialProgressBarFiller());
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);

        // The lambda runs only while the tooltip is built, so it reads fresh tile values each time
        // the pointer is over the bar.
        drawAreaFrameTooltip(progressBar, () -> {
            double storedValue   = tile.getStoredSpecialBufferEnergy();
            double capacityValue = tile.getSpecialBufferCapacity();

            String stored   = String.format(Locale.US, "%,.0f", storedValue);
            String capacity = String.format(Locale.US, "%,.0f", capacityValue);

            List<String> text = new ArrayList<>();
            text.add("Для получения кристалла необходимо:");
            text.add("Энергии: " + stored + " / " + capacity);

            // This guard prevents a division by zero; Math.min caps the value at 100% if stored
            // ever exceeds capacity.
            if (capacityValue > 0) {
                text.add(String.format(Locale.US,
                    "Прогресс: %.1f%%",
                    Math.min(100.0, (storedValue * 100.0 / capacityValue))));
            }

            double generating = tile.getGeneratingEnergy();

            // A full output takes precedence, and in that case no time estimate is shown.
            if (tile.isOutputFull()) {
                text.add("§cВыход заполнен");
            } else {
                if (generating > 0 && capacityValue > storedValue) {
                    // Rounds up to whole ticks, so with capacity 1000, stored 250 and generating
                    // 40 the result is ceil(750 / 40) = 19 ticks. It is skipped when nothing is
                    // generated or the buffer is already full.
                    long ticks = (long) Math.ceil((capacityValue - storedValue) / generating);
                    text.add("Примерно осталось: " + TimeUtils.toHumanTime(TimeUtils.ticksToMillis(ticks)));
                }
            }

            return text;
        });
    }

    protected Cords.Obj getSpecialProgressBar() {
        return Cords.SOLAR_COMBINER_SPECIAL_PROGRESS_BAR;
    }
    protected Cords.Obj getSpecialProgressBarFiller() {
        return Cords.SOLAR_COMBINER_SPECIAL_PROGRESS_BAR_FILLER;
    }

    @Override
    protected void drawLeftHelpers() {
        // Starts the helper column 7 pixels below cordHelpers.y and then advances helpersCurrentY
        // by the energy helper's height, so drawRecipesHelper draws directly beneath it.
        helpersCurrentY = cordHelpers.y + 7;

        // Energy
        HELPERS
            .bind()
            .render(cordHelpers.x, helpersCurrentY, Cords.HELPER_ENERGY);

        drawAreaFrameTooltip(cordHelpers.x, helpersCurrentY, Cords.HELPER_ENERGY.w, Cords.HELPER_ENERGY.h, () -> {
            return TooltipUtils.generateModsCombinerEnergyTooltip(tile);
        });

        helpersCurrentY += Cords.HELPER_ENERGY.h;

        // Recipes
        drawRecipesHelper();
    }

}
