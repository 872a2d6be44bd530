/*
 * Screen for the advanced vat, built on GuiLockedState. getHelper feeds that base class the tile's
 * LockedSlotsHelper. The foreground step adds the input and output fluid tanks with their
 * tooltips. Background and bar positions are passed inline rather than held in fields.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.machines;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiLockedState;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerAdvancedVat;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileAdvancedVat;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;

public class GuiAdvancedVat extends GuiLockedState<TileAdvancedVat, ContainerAdvancedVat> implements INeiHandler {
    public final static ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/advanced_vat.png");

    public GuiAdvancedVat(ContainerAdvancedVat tile) {
        super(tile, BG);
    }

    @Override
    protected void initSettings() {
        // The progress area is a 158 by 5 strip at (11, 110), filled from a 4 by 5 filler at (180,
        // 18).
        setBackground(Cords.MACHINE_BG)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(Cords.Obj.of(11, 110, 158, 5))
            .setProgressFillerDuplicate(Cords.Obj.of(180, 18, 4, 5))
        ;
    }

    @Override
    protected LockedSlotsHelper getHelper() {
        // Returns the helper the tile itself holds, so the screen and the tile work with the same
        // locked-slot state.
        return tile.getHelper();
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        // Runs the inherited foreground drawing first, so the tanks are drawn after whatever
        // GuiLockedState draws.
        super.drawAdditionalForegroundElements(mouseX, mouseY);

        // Each tank is drawn and then given its tooltip with the same Cords rectangle, so the
        // tooltip matches the drawn area.
        drawFluidTank(tile.getResourceTank(), Cords.ADVANCED_VAT_FLUID_TANK_INPUT, null);
        fluidTooltip(tile.getResourceTank(), Cords.ADVANCED_VAT_FLUID_TANK_INPUT);

        // The product tank uses the OUTPUT rectangle and the resource tank uses the INPUT one;
        // swapping them would mislabel the tanks.
        drawFluidTank(tile.getProductTank(), Cords.ADVANCED_VAT_FLUID_TANK_OUTPUT, null);
        fluidTooltip(tile.getProductTank(), Cords.ADVANCED_VAT_FLUID_TANK_OUTPUT);
    }

    @Override
    public String getRecipeCraftingId() {
        return "metaadvancedvat";
    }
}
