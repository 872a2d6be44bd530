/*
 * Client screen for the forge ring tile that draws a horizontal mana tank over the shared machine
 * background and reports a recipe id through INeiHandler. The mana bar and progress bar use
 * rectangles private to this class instead of Cords constants.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.botania;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.botania.ContainerForgeRing;
import su.ixneren.kislorod4ik.advanced.common.tiles.botania.TileForgeRing;

public class GuiForgeRing extends GuiBase<TileForgeRing, ContainerForgeRing> implements INeiHandler {
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/botania/gui_forge_ring.png");
    private static final Cords.Obj MANA_BAR = new Cords.Obj(12, 106, 156, 13);
    private static final Cords.Obj PROGRESS_BAR = new Cords.Obj(109, 52, 24, 13);
    private static final Cords.Obj PROGRESS_BAR_FILLER = new Cords.Obj(180, 0, 24, 14);

    public GuiForgeRing(ContainerForgeRing container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        this.setBackground(Cords.MACHINE_BG)
                .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
                .setProgressBar(PROGRESS_BAR)
                .setProgressFillerDuplicate(PROGRESS_BAR_FILLER);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);

        int maxMana = tile.getManaCapacity();
        int currentMana = tile.getCurrentMana();

        // With infinite mana, the capacity is passed as the current amount so the tank always
        // renders full. For example, capacity 1000 with 0 stored still draws as 1000 of 1000.
        drawHorizontalManaTank(MANA_BAR, tile.isHasInfMana() ? maxMana : currentMana, maxMana);
    }

    @Override
    public String getRecipeCraftingId() {
        // This is the fixed id string the screen returns through INeiHandler for its recipe view.
        return "metaadvancedforgering";
    }
}
