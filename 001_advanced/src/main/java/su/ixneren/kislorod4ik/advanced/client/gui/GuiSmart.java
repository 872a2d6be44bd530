/*
 * Builds a screen from SmartGuiData created for the tile: the constructor reads its bars, tank
 * views, NEI recipe id and slot frame image, and the draw hooks render them on top of GuiBase. The
 * lists are fixed once built, so bars or tanks added later to the data are not shown by an open
 * screen. initSettings is empty because the parent constructor calls it before these fields are
 * set.
 */
package su.ixneren.kislorod4ik.advanced.client.gui;

import java.util.List;

import lombok.Getter;

import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerSmart;
import su.ixneren.kislorod4ik.advanced.common.utils.container.SmartGuiDataImpl;
import su.ixneren.kislorod4ik.advanced.common.utils.container.api.SmartGuiData;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.CallbackBar;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.CallbackTank;

/**
 * Класс для основного гуи аддона.
 */
public class GuiSmart<Tile extends TileEntity & IInventory, Container extends ContainerSmart<Tile>>
        extends GuiBase<Tile, Container>
        implements INeiHandler {

    protected final List<CallbackBar> bars;
    protected final List<CallbackTank> tanks;
    @Getter
    protected final String recipeCraftingId;

    public GuiSmart(Container container, String bg) {
        super(container, new ResourceLocation(bg));
        SmartGuiData data = SmartGuiDataImpl.of(tile);
        bars = data.getBars(tile);
        tanks = data.getTanks(tile);
        recipeCraftingId = data.getRecipesNeiCraftingId();
        // Slot frame image is set here, after the parent constructor, from the data.
        setSlot(data.getSlotFiller());
    }

    @Override
    protected void drawAdditionalBackgroundElements(int mx, int my) {
        super.drawAdditionalBackgroundElements(mx, my);
        for (CallbackBar bar : bars) {
            // Draws the empty track first, from the bar's own image, so the filled part is drawn
            // over it.
            if (bar.bgFiller != null)
                bar.getImage(bg)
                        .bind()
                        .render(
                                field_147003_i + bar.bar.x,
                                field_147009_r + bar.bar.y,
                                bar.bgFiller.x,
                                bar.bgFiller.y,
                                bar.bar.w,
                                bar.bar.h
                        );
            // Each bar has its own image and value callback, so bars can use different textures
            // than the background.
            drawBar(bar.type, bar.getValue(), bar.getImage(bg), bar.bar, bar.filler);
        }
    }

    @Override
    protected void drawAdditionalForegroundElements(int mx, int my) {
        super.drawAdditionalForegroundElements(mx, my);
        for (CallbackTank tank : tanks) {
            // Tanks and their tooltips are drawn in the foreground, with coordinates relative to
            // the GUI.
            drawFluidTank(tank.typeRender, tank.tank, tank.pos, tank.filler);
            fluidTooltip(tank.tank, tank.pos);
        }
    }

    @Override
    protected void initSettings() {
    }
}
