/*
 * Builds the fluid fabricator screen on top of GuiBase. initSettings gives the base class the
 * background size and a horizontal duplicate-style progress bar. drawLeftHelpers adds a
 * temperature icon with a heat tooltip to the left helper column. The foreground pass draws the
 * product tank with its fluid tooltip. Machine state is read from the tile on each frame, so the
 * screen keeps no state of its own.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import java.util.Collections;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerFluidFabricator;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileFluidFabricator;

public class GuiFluidFabricator extends GuiBase<TileFluidFabricator, ContainerFluidFabricator> implements INeiHandler {
    public static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/gui_fluid_fabricator.png");
    private static final Cords.Obj BG_RECT = new Cords.Obj(180, 163);
    private static final Cords.Obj BAR = new Cords.Obj(76, 34, 24, 14);
    private static final Cords.Obj BAR_FILLER = new Cords.Obj(180, 0, 24, 14);

    private static final Cords.Obj PRODUCT_TANK = new Cords.Obj(118, 18, 23, 46);

    private static final Cords.Obj TEMPERATURE = Cords.Obj.of(94, 54, 18, 18);
    private static final Cords.Obj TEMPERATURE_HEAT = Cords.Obj.of(112, 54, 18, 18);

    public GuiFluidFabricator(ContainerFluidFabricator tile) {
        super(tile, BG);
    }

    @Override
    protected void initSettings() {
        setBackground(BG_RECT)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(BAR)
                .setProgressFillerDuplicate(BAR_FILLER);
    }

    @Override
    protected void drawLeftHelpers() {
        super.drawLeftHelpers();

        // The heated sprite is chosen for any temperature above zero. Both sprites are 18x18, so
        // the step added to helpersCurrentY is the same either way.
        Cords.Obj temp = tile.getTemperature() > 0
                ? TEMPERATURE_HEAT
                : TEMPERATURE;

        // Runs after the inherited helpers, so this icon is placed at whatever Y position they
        // leave in helpersCurrentY.
        HELPERS.bind().render(cordHelpers.x, helpersCurrentY, temp);
        // Skipping the tooltip when the maximum is zero avoids a division by zero in the next
        // line.
        if (tile.getMaxTemperature() > 0) {
            // Integer percent capped at 100. A temperature of 250 with a maximum of 1000 gives 25,
            // while 1500 of 1000 gives 150, which is clamped to 100.
            int heatPercent = Math.min(100 * tile.getTemperature() / tile.getMaxTemperature(), 100);
            String heat = "Текущий нагрев: " + heatPercent + " % (" + tile.getTemperature() + "°C)";
            drawAreaFrameTooltip(cordHelpers.x, helpersCurrentY, temp.w, temp.h,
                    () -> Collections.singletonList(heat));
        }
        // Moves the helper cursor down by the icon height so anything drawn afterwards stacks
        // beneath this icon.
        helpersCurrentY += temp.h;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {

        drawFluidTank(tile.getProductTank(), PRODUCT_TANK, null);
        fluidTooltip(tile.getProductTank(), PRODUCT_TANK);
    }

    @Override
    public String getRecipeCraftingId() {
        return "metaadvancedfluidfabricator";
    }
}
