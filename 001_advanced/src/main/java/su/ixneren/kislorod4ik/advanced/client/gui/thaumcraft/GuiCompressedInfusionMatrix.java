package su.ixneren.kislorod4ik.advanced.client.gui.thaumcraft;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import ic2.core.block.invslot.InvSlot;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiLockedState;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.thaumcraft.ContainerCompressedInfusionMatrix;
import su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft.TileCompressedInfusionMatrix;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;

/**
 * Compressed infusion matrix screen: the centre slot and the ring of sixteen around it, the output
 * on the right with a progress arrow before it, the lock helper (remembered recipe drawn as ghosts
 * in empty ring slots) and the missing-essence helper.
 */
public class GuiCompressedInfusionMatrix extends GuiLockedState<TileCompressedInfusionMatrix, ContainerCompressedInfusionMatrix> {

    public static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/thaumcraft/gui_compressed_infusion_matrix.png");

    /**
     * Wide enough for the output at x 191, tall enough for the player inventory at y 187.
     */
    private static final Cords.Obj BG_RECT = Cords.Obj.of(216, 271);
    private static final Cords.Obj PROGRESS_BAR = Cords.Obj.of(168, 86, 22, 16);
    private static final Cords.Cord PROGRESS_FILLER = Cords.Cord.of(216, 0);

    public GuiCompressedInfusionMatrix(ContainerCompressedInfusionMatrix container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        setBackground(BG_RECT)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_NO_DUPLICATE)
            .setProgressBar(PROGRESS_BAR)
            .setProgressFillerNoDuplicate(PROGRESS_FILLER);
    }

    @Override
    protected LockedSlotsHelper getHelper() {
        return tile.getHelper();
    }

    /**
     * The ring is no grid, so the ghosts go where the container put each input slot.
     */
    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        InvSlot inputSlots = tile.getInputSlots();
        Cords.Cord[] places = ContainerCompressedInfusionMatrix.INPUT_SLOTS_INV;
        for (int i = 0; i < inputSlots.size() && i < places.length; i++) {
            ItemStack lockedStack = getHelper().getLockedStack(i);
            if (lockedStack != null && inputSlots.get(i) == null) {
                drawItemStackIntoGUI(lockedStack, places[i].x, places[i].y);
            }
        }
    }

    @Override
    protected void drawLeftHelpers() {
        super.drawLeftHelpers();
        drawMissingEssenceHelper(tile, tile.getCacheAspects());
    }
}
