/*
 * Client screen for the advanced bioreactor. The base GUI settings chain sets up its background
 * and a horizontal progress arrow. The foreground hook then draws the single product tank and its
 * hover tooltip. It also reports a recipe category id through INeiHandler.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.mrf;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.mrf.ContainerAdvancedBioReactor;
import su.ixneren.kislorod4ik.advanced.common.tiles.mrf.TileAdvancedBioReactor;

public class GuiAdvancedBioReactor extends GuiBase<TileAdvancedBioReactor, ContainerAdvancedBioReactor> implements INeiHandler {
    public static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/gui_bioreactor.png");

    private static final Cords.Obj BG_RECT = new Cords.Obj(180, 197);
    /**
     * The arrow sits on screen at 90,51 and is 24 by 14. Its filler is read from the texture at
     * 180,0, just right of the 180-wide background.
     */
    private static final Cords.Obj BAR = new Cords.Obj(90, 51, 24, 14);
    private static final Cords.Obj BAR_FILLER = new Cords.Obj(180, 0, 24, 14);

    private static final Cords.Obj PRODUCT_TANK = new Cords.Obj(132, 35, 23, 46);

    public GuiAdvancedBioReactor(ContainerAdvancedBioReactor tile) {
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
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        // The tank is drawn first and its tooltip second, both with the same rectangle, so the
        // hover area matches the drawn tank.
        drawFluidTank(tile.getProductTank(), PRODUCT_TANK, null);

        fluidTooltip(tile.getProductTank(), PRODUCT_TANK);
    }

    @Override
    public String getRecipeCraftingId() {
        // A fixed literal that is the same for every instance; it names the recipe category this
        // screen is linked to.
        return "minefactoryreloaded.bioreactor";
    }
}
