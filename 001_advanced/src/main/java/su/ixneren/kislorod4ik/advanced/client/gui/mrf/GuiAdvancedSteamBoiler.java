/*
 * Client screen for the advanced steam boiler, built like the bioreactor screen but with two fluid
 * tanks: a resource tank and a product tank side by side, right of the progress arrow. Layout
 * constants go into the base GUI settings chain in initSettings. The foreground hook draws each
 * tank followed by its own tooltip.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.mrf;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.mrf.ContainerAdvancedSteamBoiler;
import su.ixneren.kislorod4ik.advanced.common.tiles.mrf.TileAdvancedSteamBoiler;

public class GuiAdvancedSteamBoiler extends GuiBase<TileAdvancedSteamBoiler, ContainerAdvancedSteamBoiler> {
    public static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/gui_advanced_steam_boiler.png");

    private static final Cords.Obj BG_RECT = new Cords.Obj(180, 197);
    /**
     * The arrow starts at x 73, left of the bioreactor's 90. This leaves room for the resource
     * tank at 111 and the product tank at 144, each 23 wide, so 111 + 23 = 134 stays clear of 144.
     */
    private static final Cords.Obj BAR = new Cords.Obj(73, 51, 24, 14);
    private static final Cords.Obj BAR_FILLER = new Cords.Obj(180, 0, 24, 14);

    private static final Cords.Obj RESOURCE_TANK = new Cords.Obj(111, 35, 23, 46);
    private static final Cords.Obj PRODUCT_TANK = new Cords.Obj(144, 35, 23, 46);

    public GuiAdvancedSteamBoiler(ContainerAdvancedSteamBoiler tile) {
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
        drawFluidTank(tile.getResourceTank(), RESOURCE_TANK, null);
        fluidTooltip(tile.getResourceTank(), RESOURCE_TANK);

        drawFluidTank(tile.getProductTank(), PRODUCT_TANK, null);
        fluidTooltip(tile.getProductTank(), PRODUCT_TANK);
    }
}
