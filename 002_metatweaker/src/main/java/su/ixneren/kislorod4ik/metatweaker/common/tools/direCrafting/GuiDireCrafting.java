/*
 * Screen for TileDireCrafting that draws a background and turns the tile's 9 by 9 grid plus its
 * result slot into a shaped-recipe script, which it puts on the system clipboard. The constructor
 * wraps a ContainerDireCrafting around the player inventory and the tile, and keeps the tile so it
 * can read slots directly. func_73866_w_ adds buttons 0 and 1, and func_146284_a handles both:
 * they build the same text, and id 1 flattens it onto one line. func_146976_a paints the
 * background at the size set in the constructor.
 */
package su.ixneren.kislorod4ik.metatweaker.common.tools.direCrafting;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.metatweaker.common.tools.ToolUtils;

public class GuiDireCrafting extends GuiContainer {

    private static final ResourceLocation texture = new ResourceLocation("metatweaker", "textures/gui/dire_crafting_gui.png");

    private final TileDireCrafting tileDireCrafting;

    public GuiDireCrafting(InventoryPlayer playerInventory, TileDireCrafting tileEntity) {
        super(new ContainerDireCrafting(playerInventory, tileEntity));

        tileDireCrafting = tileEntity;

        // These are the width and height that func_146976_a draws from the texture: 238 by 255
        // pixels.
        field_146999_f = 238;
        field_147000_g = 255;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        int buttonWidth = 59;
        int buttonHeight = 20;
        // Positions are offsets from field_147003_i and field_147009_r. With those at 100 and 20,
        // the first button sits at 275,140 and the second 25 pixels lower, at 275,165.
        int buttonX = field_147003_i + 175;
        int buttonY = field_147009_r + 120;
        field_146292_n.add(new GuiButton(0, buttonX, buttonY, buttonWidth, buttonHeight, "Copy"));
        field_146292_n.add(new GuiButton(1, buttonX, buttonY + buttonHeight + 5, buttonWidth, buttonHeight, "Copy line"));
    }

    protected void func_146284_a(GuiButton button) {
        switch (button.field_146127_k) {
            case 0:
            case 1:
                // There are 82 entries. Index 0 is the result taken from the tile's last slot
                // (81), and indices 1 to 81 are grid slots 0 to 80, filling the format's 82 %s
                // placeholders in order.
                Object[] items = new Object[82];
                ItemStack resultStack = tileDireCrafting.func_70301_a(tileDireCrafting.func_70302_i_() - 1);
                items[0] = ToolUtils.stackToZenString(resultStack);
                // Slot i lands in row i / 9, column i % 9 of the printed grid. For example, slot
                // 10 becomes the second entry of the second row.
                for(int i = 0; i < tileDireCrafting.func_70302_i_() - 1; i++){
                    items[i + 1] = ToolUtils.stackToZenString(tileDireCrafting.func_70301_a(i), 1);
                }

                String result = String.format("mods.avaritia.ExtremeCrafting.addShaped(%s, \n" +
                        "[[%s, %s, %s, %s, %s, %s, %s, %s, %s],\n" +
                        " [%s, %s, %s, %s, %s, %s, %s, %s, %s],\n" +
                        " [%s, %s, %s, %s, %s, %s, %s, %s, %s],\n" +
                        " [%s, %s, %s, %s, %s, %s, %s, %s, %s],\n" +
                        " [%s, %s, %s, %s, %s, %s, %s, %s, %s],\n" +
                        " [%s, %s, %s, %s, %s, %s, %s, %s, %s],\n" +
                        " [%s, %s, %s, %s, %s, %s, %s, %s, %s],\n" +
                        " [%s, %s, %s, %s, %s, %s, %s, %s, %s],\n" +
                        " [%s, %s, %s, %s, %s, %s, %s, %s, %s]]);", items);

                // Strips the line breaks written into the format. This runs before the header is
                // added, so the item-name comment line keeps its own line.
                if (button.field_146127_k == 1)
                    result = result.replaceAll("\n", "");

                // With an empty result slot, no name header is added.
                if (resultStack != null)
                    result = "// " + resultStack.func_82833_r() + "\n" + result;

                StringSelection stringSelection = new StringSelection(result);
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                // A null owner means no callback is registered for when the clipboard contents are
                // later replaced.
                clipboard.setContents(stringSelection, null);
                break;
        }
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        this.field_146297_k.func_110434_K().func_110577_a(texture);
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
    }

}
