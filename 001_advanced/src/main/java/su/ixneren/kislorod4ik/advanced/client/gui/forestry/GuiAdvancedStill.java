/*
 * Still screen with its own texture and layout: a horizontal bar in duplicate mode shows progress.
 * The foreground pass draws the resource tank and then the product tank, each followed by its
 * tooltip. As an INeiHandler it reports the fixed recipe id "forestry.still".
 */
package su.ixneren.kislorod4ik.advanced.client.gui.forestry;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.forestry.ContainerAdvancedStill;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.TileAdvancedStill;

public class GuiAdvancedStill extends GuiBase<TileAdvancedStill, ContainerAdvancedStill> implements INeiHandler {

    public static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/gui_refinery_oil.png");
    private static final Cords.Obj BG_RECT = new Cords.Obj(180, 163);

    private static final Cords.Obj BAR = new Cords.Obj(78, 34, 24, 14);
    /**
     * Filler piece taken from texture x 180, with the same 24 by 14 size as BAR.
     */
    private static final Cords.Obj BAR_FILLER = new Cords.Obj(180, 0, 24, 14);

    /**
     * The input tank sits on the left at x 37 and the output tank on the right at x 120; both are
     * 23 by 46.
     */
    private static final Cords.Obj RESOURCE_TANK = new Cords.Obj(37, 18, 23, 46);
    private static final Cords.Obj PRODUCT_TANK = new Cords.Obj(120, 18, 23, 46);

    public GuiAdvancedStill(ContainerAdvancedStill tile) {
        super(tile, BG);
    }

    @Override
    protected void initSettings() {
        setBackground(BG_RECT).setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(BAR)
            .setProgressFillerDuplicate(BAR_FILLER);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mx, int my) {

        // Unlike the fluid generator, tanks are drawn in the foreground pass, and each one's
        // tooltip uses the same rectangle as its drawing.
        drawFluidTank(tile.getResourceTank(), RESOURCE_TANK, null);
        fluidTooltip(tile.getResourceTank(), RESOURCE_TANK);

        drawFluidTank(tile.getProductTank(), PRODUCT_TANK, null);
        fluidTooltip(tile.getProductTank(), PRODUCT_TANK);
    }

    @Override
    public String getRecipeCraftingId() {
        return "forestry.still";
    }
}
