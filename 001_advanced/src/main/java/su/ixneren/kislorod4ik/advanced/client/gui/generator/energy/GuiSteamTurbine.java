/*
 * Screen for the steam turbine: it draws the resource and product tanks with tooltips and a
 * horizontal duplicated progress bar, and through INeiHandler it reports which recipe category to
 * open. Three supercritical turbine classes map to the supercritical id, and every other
 * BaseTileSteamTurbine maps to the superheated id. Unlike the generator screens, its foreground
 * method does not call super, so only the two tanks are drawn there.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.generator.energy;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerSteamTurbine;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.BaseTileSteamTurbine;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.supercritical.TileSupercriticalSteamTurbine;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.supercritical.TileSupercriticalSteamTurbineAdv;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.supercritical.TileSupercriticalSteamTurbineUlt;

public class GuiSteamTurbine extends GuiBase<BaseTileSteamTurbine, ContainerSteamTurbine> implements INeiHandler {

    public static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/gui_refinery_oil.png");
    
    private static final Cords.Obj BG_RECT = new Cords.Obj(180, 163);
    private static final Cords.Obj BAR = new Cords.Obj(78, 34, 24, 14);
    private static final Cords.Obj BAR_FILLER = new Cords.Obj(180, 0, 24, 14);
    private static final Cords.Obj RESOURCE_TANK = new Cords.Obj(37, 18, 23, 46);
    private static final Cords.Obj PRODUCT_TANK = new Cords.Obj(120, 18, 23, 46);
    
    /**
     * Despite its name, the parameter is the container. The tile field used below comes from
     * GuiBase.
     */
    public GuiSteamTurbine(ContainerSteamTurbine tile) {
        super(tile, BG);
        this.needRenderUpgradeHelper = false;
        this.renderOnlyGreenEnergyHelper = true;
    }
    
    @Override
    protected void initSettings() {
        // The progress bar is drawn by filling BAR with the BAR_FILLER region in the same
        // duplicated horizontal style as the generators.
        setBackground(BG_RECT)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(BAR)
            .setProgressFillerDuplicate(BAR_FILLER);
    }
    
    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        // Each tank is drawn first and then given a tooltip over the same rectangle, so the hover
        // area matches the drawn tank.
        drawFluidTank(tile.getResourceTank(), RESOURCE_TANK, null);
        fluidTooltip(tile.getResourceTank(), RESOURCE_TANK);
        
        drawFluidTank(tile.getProductTank(), PRODUCT_TANK, null);
        fluidTooltip(tile.getProductTank(), PRODUCT_TANK);
    }

    @Override
    public String getRecipeCraftingId() {
        // Only these three exact types are listed, so any other turbine tile, including a new
        // supercritical tier, falls through to the superheated recipe id.
        if (tile instanceof TileSupercriticalSteamTurbine
            || tile instanceof TileSupercriticalSteamTurbineAdv
            || tile instanceof TileSupercriticalSteamTurbineUlt
        ) {
            return "metaadvanced_supercritical_turbine";
        }

        return "metaadvanced_superheated_turbine";
    }
}
