/*
 * Replicator screen on GuiBase: besides the progress bar and the fluid tank, it lays out the
 * tile's scannedStacks as a clickable grid, shows the scan input with the tier discount and, once
 * a scanned stack is selected, shows the current craft with its matter cost and three mode
 * buttons. Clicks on grid slots and mode buttons are sent to the tile as NetworkButton messages,
 * and the screen draws its state from the tile's currentScannedIndex, mode and
 * currentNeedAmountMatter.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.misc;

import java.awt.Color;
import java.util.Arrays;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.blocks.misc.BlockReplicator;
import su.ixneren.kislorod4ik.advanced.common.containers.misc.ContainerReplicator;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileReplicator;
import su.ixneren.kislorod4ik.advanced.common.utils.NetworkButton;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class GuiReplicator extends GuiBase<TileReplicator, ContainerReplicator> {
    public static final ResourceLocation REPLICATOR_BG =
        new ResourceLocation("metaadvanced", "textures/gui/replicator.png");

    private static final String LANG_TOOLTIP = "tooltip.MetaAdvanced.replicator.";

    public GuiReplicator(ContainerReplicator containerReplicator) {
        super(containerReplicator, REPLICATOR_BG);
    }

    @Override
    protected void initSettings() {
        this.setBackground(Cords.REPLICATOR_BG)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(Cords.REPLICATOR_PROGRESS_BAR)
            .setProgressFillerDuplicate(Cords.REPLICATOR_PROGRESS_BAR_FILLER);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        drawFluidTank(Cords.REPLICATOR_FLUID_TANK);
        fluidTooltip(Cords.REPLICATOR_FLUID_TANK);

        // Rebinds this screen's texture and resets the color, so the slot drawing below starts
        // from a known texture and an untinted color whatever the fluid tank drawing left bound.
        bg.bind();
        GL11.glColor4f(1F, 1F, 1F, 1F);

        // Shifts the mouse by field_147003_i and field_147009_r into the same space as the Cords
        // offsets used for slots and buttons.
        int mx = mouseX - field_147003_i;
        int my = mouseY - field_147009_r;

        // draw scanned
        for (int i = 0; i < tile.scannedStacks.size(); i++) {
            ItemStack stack = tile.scannedStacks.get(i);

            // The grid holds 11 per row with an 18-pixel pitch: index 13 falls in column 2, row 1,
            // at offset (36, 18).
            int x = Cords.REPLICATOR_SCANNED_STACKS.x + (i % 11) * 18;
            int y = Cords.REPLICATOR_SCANNED_STACKS.y + (i / 11) * 18;

            func_146982_a(stack, x, y, "");

            // draw green slot contour
            if (tile.currentScannedIndex == i) {
                // The contour sits one pixel outside the 16 by 16 slot; blending is on only for
                // this draw, and the color is reset afterwards.
                GL11.glColor4f(0.08F, 0.7F, 0.15F, 1F);
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                HELPERS.bind()
                    .render(x - 1, y - 1, Cords.HELPERS_GREEN_SLOT_CONTOUR);
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glColor4f(1F, 1F, 1F, 1F);
            }

            if (GuiUtils.isOver(mx, my, x, y, 16, 16)) {
                func_73733_a(x, y, x + 16, y + 16, -2130706433, -2130706433);
                // A click on a hovered slot sends SET when neither shift key is down and DELETE
                // when one is, with the index passed as a short.
                if (mouseClicked) {
                    NetworkButton btn = (!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) &&
                        !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))
                            ? NetworkButton.SET
                            : NetworkButton.DELETE;
                    btn.send(tile, (short) i);
                }
            }

            drawAreaFrameTooltip(x, y, 16, 16, () -> {
                // Computed only when the tooltip is built; a matter amount of -1 shows the
                // errorAmount text instead of a compressed number.
                double amountMatter = RecipesManager.getInstance().replicator.getAmountMatter(stack);
                return Arrays.asList(
                    "§e" + stack.func_82833_r(),
                    StatCollector.func_74837_a(LANG_TOOLTIP + "needMater", amountMatter == -1 ?
                        StatCollector.func_74838_a(LANG_TOOLTIP + "errorAmount")
                        : Utils.compressFluid(amountMatter)),
                    StatCollector.func_74838_a(LANG_TOOLTIP + "keyForDelete")
                );
            });
        }

        // draw input
        GuiUtils.drawCenteredString(fontRendererFive, "Сканирование",
            Cords.REPLICATOR_SCAN_INPUT.x + 8, Cords.REPLICATOR_SCAN_INPUT.y - fontRendererFive.field_78288_b - 4);
        // The discount fraction is shown as a rounded percentage; for example, 0.25 from
        // getDiscount is shown as 25%.
        GuiUtils.drawCenteredString("§7Скидка: §a" + Math.round(BlockReplicator.getDiscount(tile.tier) * 100F) + "%",
            Cords.REPLICATOR_SCAN_INPUT.x + 8, Cords.REPLICATOR_SCAN_INPUT.y + 20);

        // draw current
        GuiUtils.drawCenteredString(fontRendererFive, "Текущий крафт",
            Cords.REPLICATOR_CURRENT.x + 8, Cords.REPLICATOR_CURRENT.y - fontRendererFive.field_78288_b - 4);
        // A currentScannedIndex of -1 means nothing is selected, so the current craft, its cost
        // and the mode buttons are skipped; a cost of -1 is shown as ERROR.
        if (tile.currentScannedIndex > -1) {
            GuiUtils.drawCenteredString("§7Расход: §d" + (tile.currentNeedAmountMatter == -1 ?
                    "ERROR " : Utils.compressFluid(tile.currentNeedAmountMatter)),
                Cords.REPLICATOR_CURRENT.x + 8, Cords.REPLICATOR_CURRENT.y + 20);
            drawItemStack(tile.scannedStacks.get(tile.currentScannedIndex), Cords.REPLICATOR_CURRENT, "");

            // At most one mode button fires per click, checked in the order STOP, ONE, LOOP.
            if (mouseClicked) {
                if (GuiUtils.isOver(Cords.REPLICATOR_BUTTON_STOP, mx, my)) {
                    NetworkButton.STOP.send(tile);
                } else if (GuiUtils.isOver(Cords.REPLICATOR_BUTTON_ONE, mx, my)) {
                    NetworkButton.ONE.send(tile);
                } else if (GuiUtils.isOver(Cords.REPLICATOR_BUTTON_LOOP, mx, my)) {
                    NetworkButton.LOOP.send(tile);
                }
            }

            renderMainButtons(tile.mode);
        } else {
            renderMainButtons(-1);
        }
    }

    /**
     * Darkens the button that matches mode (0 STOP, 1 ONE, 2 LOOP); -1 darkens all three, which is
     * the case with no selection, and any other value darkens none.
     */
    protected void renderMainButtons(int mode) {
        if (mode == -1 || mode == 0) {
            GuiUtils.drawRect(Cords.REPLICATOR_BUTTON_STOP, Color.BLACK, 0.6F);
        }
        if (mode == -1 || mode == 1) {
            GuiUtils.drawRect(Cords.REPLICATOR_BUTTON_ONE, Color.BLACK, 0.6F);
        }
        if (mode == -1 || mode == 2) {
            GuiUtils.drawRect(Cords.REPLICATOR_BUTTON_LOOP, Color.BLACK, 0.6F);
        }
    }

    @Override
    protected void drawAdditionalBackgroundElements(int mouseX, int mouseY) {
        super.drawAdditionalBackgroundElements(mouseX, mouseY);
    }
}
