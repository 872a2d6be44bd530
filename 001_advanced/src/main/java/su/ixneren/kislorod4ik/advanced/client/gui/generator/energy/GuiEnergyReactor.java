/*
 * Screen for the fluid reactor, built on the locked-slot screen. It draws the resource and product
 * tanks with their tooltips, adds a core-heat icon to the left helper column, and sets the texts
 * for the lock button. The locked-slot state comes from the tile's own LockedSlotsHelper through
 * getHelper. Like the generator screens it turns off the upgrade helper, but it builds the energy
 * tooltip with the one-argument TooltipUtils call.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.generator.energy;

import java.util.Collections;
import java.util.List;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiLockedState;
import su.ixneren.kislorod4ik.advanced.client.utils.TooltipUtils;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerReactorEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.reactor.fluid.TileEnergyReactor;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;

public class GuiEnergyReactor extends GuiLockedState<TileEnergyReactor, ContainerReactorEnergy> {

    private static final Cords.Obj BG_OBJ = new Cords.Obj(270, 217);
    private static final Cords.Obj RESOURCE_TANK = Cords.Obj.of(16, 45, 24, 46);
    private static final Cords.Obj PRODUCT_TANK = Cords.Obj.of(230, 45, 24, 46);
    private static final Cords.Obj TEMPERATURE = Cords.Obj.of(94, 54, 18, 18);
    private static final Cords.Obj TEMPERATURE_HEAT = Cords.Obj.of(112, 54, 18, 18);
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/fluid_reactor.png");

    private final TileEnergyReactor tile;

    public GuiEnergyReactor(ContainerReactorEnergy container) {
        super(container, BG);
        tile = container.tile;
        this.needRenderUpgradeHelper = false;
        this.renderOnlyGreenEnergyHelper = true;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);

        // Each tank is drawn first and then given a hover tooltip over the same rectangle, so the
        // tooltip area matches the drawn tank.
        drawFluidTank(tile.getResourceTank(), RESOURCE_TANK, null);
        fluidTooltip(tile.getResourceTank(), RESOURCE_TANK);

        drawFluidTank(tile.getProductTank(), PRODUCT_TANK, null);
        fluidTooltip(tile.getProductTank(), PRODUCT_TANK);
    }

    @Override
    protected LockedSlotsHelper getHelper() {
        return tile.getHelper();
    }

    @Override
    protected void drawLeftHelpers() {
        super.drawLeftHelpers();

        // The heated icon is chosen whenever getHeat() is above zero, otherwise the plain one.
        // Both icons have the same size, so the layout below does not shift.
        Cords.Obj temp = tile.getHeat() > 0
            ? TEMPERATURE_HEAT
            : TEMPERATURE;

        // The multiplication comes before the integer division so the percentage keeps its
        // precision: heat 750 with maxHeat 1000 gives 75. Values above maxHeat are capped at 100.
        int heatPercent = Math.min(100 * tile.heat / tile.maxHeat, 100);
        String heat = "Текущий нагрев ядра: " + heatPercent + " %";

        // The icon is drawn at the column's current Y, and the tooltip below covers exactly the
        // same rectangle.
        HELPERS.bind()
            .render(cordHelpers.x, helpersCurrentY, temp);

        drawAreaFrameTooltip(
            cordHelpers.x, helpersCurrentY, temp.w, temp.h,
            () -> Collections.singletonList(heat)
        );

        // Advancing the shared cursor by the icon height makes any helper drawn after this one
        // stack below it instead of overlapping.
        helpersCurrentY += temp.h;
    }

    @Override
    protected void initSettings() {
        setBackground(BG_OBJ);
        // The item grid starts at (55, 15) with nine slots per row. The two titles are the lock
        // button's hover texts for its locked and unlocked states.
        setItemStackCords(Cords.Cord.of(55, 15));
        setAmountSlotsInLine(9);
        setTitleLocked("Нажмите, чтобы сбросить расположение предметов");
        setTitleUnlocked("Нажмите, чтобы запомнить расположение предметов");
    }

    @Override
    protected List<String> generateEnergyTooltip() {
        return TooltipUtils.generateEnergyTooltip(this);
    }
}
