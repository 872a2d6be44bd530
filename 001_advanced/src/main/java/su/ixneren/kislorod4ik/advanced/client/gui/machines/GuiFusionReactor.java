/*
 * Renders the fusion reactor screen through GuiBase. initSettings sets the background and a
 * horizontal duplicate progress bar. The background pass adds a tooltip over the bar that shows
 * how many ticks are left in the reaction. The foreground pass draws the resource tank on the left
 * and the product tank on the right, each with its own fluid tooltip.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import java.util.Collections;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerFusionReactor;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.fusionreactor.TileFusionReactor;

public class GuiFusionReactor extends GuiBase<TileFusionReactor, ContainerFusionReactor> implements INeiHandler {
    public static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/gui_fusion_reactor.png");
    private static final Cords.Obj BG_RECT = new Cords.Obj(180, 163);
    private static final Cords.Obj BAR = new Cords.Obj(78, 34, 24, 14);
    private static final Cords.Obj BAR_FILLER = new Cords.Obj(180, 0, 24, 14);

    private static final Cords.Obj RESOURCE_TANK = new Cords.Obj(37, 18, 23, 46);
    private static final Cords.Obj PRODUCT_TANK = new Cords.Obj(120, 18, 23, 46);

    public GuiFusionReactor(ContainerFusionReactor tile) {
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
    protected void drawAdditionalBackgroundElements(int mx, int my) {
        super.drawAdditionalBackgroundElements(mx, my);
        // Runs after the inherited background drawing. The text is built inside the supplier, so
        // getRecipeTickRate is read from the tile whenever the supplier is invoked, not once at
        // this point.
        drawAreaFrameTooltip(
                BAR,
                () -> Collections.singletonList(
                        "До конца реакции: " + tile.getRecipeTickRate() + " тик."
                ));
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {

        // Both tanks share the 23x46 size and differ only in x, 37 versus 120, and both are read
        // from the tile on every frame.
        drawFluidTank(tile.getResourceTank(), RESOURCE_TANK, null);
        fluidTooltip(tile.getResourceTank(), RESOURCE_TANK);

        drawFluidTank(tile.getProductTank(), PRODUCT_TANK, null);
        fluidTooltip(tile.getProductTank(), PRODUCT_TANK);
    }

    @Override
    public String getRecipeCraftingId() {
        // Recipe id handed over through INeiHandler. Each screen in this set returns its own
        // value.
        return "metaadvancedfusionreactor";
    }
}
