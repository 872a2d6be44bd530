/*
 * Screen for the fluid converter. initSettings sets up a 180 by 163 background and a 24 by 14
 * progress bar. The foreground step draws the resource and product tanks with their tooltips, and
 * the class reports a fixed recipe id through INeiHandler.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerFluidConverter;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileFluidConverter;

public class GuiFluidConverter extends GuiBase<TileFluidConverter, ContainerFluidConverter> implements INeiHandler {

    public final static ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/gui_refinery_oil.png");

    private static final Cords.Obj BG_RECT = new Cords.Obj(180, 163);
    private static final Cords.Obj BAR = new Cords.Obj(78, 34, 24, 14);
    private static final Cords.Obj BAR_FILLER = new Cords.Obj(180, 0, 24, 14);
    /**
     * Both tanks are 23 by 46 at y 18; they differ only in x, 37 for the resource and 120 for the
     * product.
     */
    private static final Cords.Obj RESOURCE_TANK = new Cords.Obj(37, 18, 23, 46);
    private static final Cords.Obj PRODUCT_TANK = new Cords.Obj(120, 18, 23, 46);

    public GuiFluidConverter(ContainerFluidConverter tile) {
        super(tile, BG);
    }

    @Override
    protected void initSettings() {
        setBackground(BG_RECT)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(BAR)
            .setProgressFillerDuplicate(BAR_FILLER)
        ;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        // Overrides the inherited step without calling super, so only the two tanks are drawn
        // here.
        drawFluidTank(tile.getResourceTank(), RESOURCE_TANK, null);
        // The same rectangle is used for the drawing and the tooltip, keeping the tooltip on the
        // drawn tank.
        fluidTooltip(tile.getResourceTank(), RESOURCE_TANK);

        drawFluidTank(tile.getProductTank(), PRODUCT_TANK, null);
        fluidTooltip(tile.getProductTank(), PRODUCT_TANK);
    }

    @Override
    public String getRecipeCraftingId() {
        // A constant id reported through INeiHandler.
        return "metaadvancedfluidconverter";
    }
}
