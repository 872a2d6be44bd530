/*
 * Client screen for the assembly table tile. Over the machine background it overlays status marks
 * on 16 recipe slots, and it sends the server the index of any slot the player clicks. The
 * background pass reads the tile's recipe slots, craftableMask, plannedMask and assemblingSlot,
 * and picks a mark from a second texture. The foreground pass checks the same slots for a click.
 * Both passes map a slot index to a position through recipeSlotX and recipeSlotY, and energy
 * tooltips relabel EU as RF.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.buildcraft;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.gui.MetaImage;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.buildcraft.ContainerMetaAssemblyTable;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SAssemblyTableSelectRecipe;
import su.ixneren.kislorod4ik.advanced.common.tiles.buildcraft.TileAssemblyTable;

/**
 * GUI of assembly table.
 */
public class GuiMetaAssemblyTable extends GuiBase<TileAssemblyTable, ContainerMetaAssemblyTable> implements INeiHandler {

    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/molecular_farm.png");
    private static final MetaImage BC_TABLE = MetaImage.of(new ResourceLocation("buildcraftsilicon", "textures/gui/assembly_table.png"));

    /**
     * Every mark is a 16 by 16 cell in the assembly_table texture on row y 1, so the marks differ
     * only by their x offset.
     */
    private static final int MARK_SIZE = 16;
    private static final int MARK_Y = 1;
    private static final int MARK_PLANNED_X = 177;
    private static final int MARK_ASSEMBLING_X = 196;
    private static final int MARK_NOT_CRAFTABLE_X = 215;

    public GuiMetaAssemblyTable(ContainerMetaAssemblyTable container) {
        super(container, BG);

        setNeedRenderUpgradeHelper(false);
    }

    @Override
    protected void initSettings() {
        this.setBackground(Cords.MACHINE_BG)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_NO_DUPLICATE)
            .setProgressBar(ContainerMetaAssemblyTable.ASSEMBLY_TABLE_PROGRESS_BAR)
            .setProgressFillerEmpty(Cords.MACHINE_COMPRESSOR_PROGRESS_FILLER_EMPTY)
            .setProgressFillerNoDuplicate(Cords.MACHINE_COMPRESSOR_PROGRESS_FILLER_FULL)
            .setSlot(Cords.MACHINE_SLOT);
    }

    @Override
    protected MetaImage getImageForProgressBar() {
        // Progress bar art comes from the parent's HELPERS image rather than the screen's own BG
        // texture.
        return HELPERS;
    }

    @Override
    public void handleEnergyInfoTooltip(List<String> tooltip) {
        // Every EU in every tooltip line is rewritten to RF, changing the given list in place.
        tooltip.replaceAll(line -> line.replace("EU", "RF"));
    }

    @Override
    protected void drawAdditionalBackgroundElements(int mx, int my) {
        super.drawAdditionalBackgroundElements(mx, my);

        BC_TABLE.bind();
        // Source-alpha blending lets transparent parts of a mark show the slot beneath. The blend
        // state is switched off again after the loop.
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        for (int i = 0; i < 16; i++) {
            if (tile.getRecipeSlots().get(i) == null) continue;

            int srcX;
            // Not craftable outranks assembling, which outranks planned, and a craftable slot that
            // is neither gets no mark. For example, slot 3 with bit 3 set in both masks and
            // assemblingSlot 5 draws the planned mark from x 177.
            if ((tile.craftableMask & (1 << i)) == 0) {
                srcX = MARK_NOT_CRAFTABLE_X;
            } else if (tile.assemblingSlot == i) {
                srcX = MARK_ASSEMBLING_X;
            } else if ((tile.plannedMask & (1 << i)) != 0) {
                srcX = MARK_PLANNED_X;
            } else continue;

            BC_TABLE.render(field_147003_i + recipeSlotX(i), field_147009_r + recipeSlotY(i), srcX, MARK_Y, MARK_SIZE, MARK_SIZE);
        }

        GL11.glDisable(GL11.GL_BLEND);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mx, int my) {
        super.drawAdditionalForegroundElements(mx, my);


        for (int i = 0; i < 16; i++) {
            ItemStack stack = tile.getRecipeSlots().get(i);
            if (stack == null) continue;

            // The 18 by 18 hit box starts one pixel up and left of the slot, covering the 16-pixel
            // slot plus a one-pixel border. A click is detected inside this draw hook through the
            // parent's mouseClicked flag, and it sends the slot index.
            boolean over = GuiUtils.isOver(mx, my, field_147003_i + recipeSlotX(i) - 1, field_147009_r + recipeSlotY(i) - 1, 18, 18);
            if (over && mouseClicked) {
                new C2SAssemblyTableSelectRecipe(i).sendToServer();
                playButtonPressSound();
            }
        }
    }

    private int recipeSlotX(int index) {
        // Slots are laid out four per row. Index 6 gives column 2 and row 1, so x is
        // ASSEMBLY_TABLE_RECIPES.x plus 2 times the padding, and recipeSlotY adds 1 times the
        // padding.
        return ContainerMetaAssemblyTable.ASSEMBLY_TABLE_RECIPES.x + (index % 4) * container.getSlotPadding();
    }

    private int recipeSlotY(int index) {
        return ContainerMetaAssemblyTable.ASSEMBLY_TABLE_RECIPES.y + (index / 4) * container.getSlotPadding();
    }

    @Override
    public String getRecipeCraftingId() {
        return "metaadvancedassemblytable";
    }
}
