/*
 * Screen for TileVanillaCrafting that shows a background and copies the 3 by 3 grid and its result
 * to the system clipboard as a recipes.addShaped script. The constructor builds a
 * ContainerVanillaCrafting over the player inventory and the tile, and keeps the tile for reading
 * slots. Buttons 0 and 1 from func_73866_w_ both reach func_146284_a, where id 1 flattens the
 * recipe to one line. When a result is present, a name comment and a recipes.remove line for that
 * result are added in front.
 */
package su.ixneren.kislorod4ik.metatweaker.common.tools.vanillaCrafting;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.metatweaker.common.tools.ToolUtils;

public class GuiVanillaCrafting extends GuiContainer {

    private static final ResourceLocation texture = new ResourceLocation("metatweaker", "textures/gui/vanilla_crafting_gui.png");

    private final TileVanillaCrafting tileVanillaCrafting;

    public GuiVanillaCrafting(InventoryPlayer playerInventory, TileVanillaCrafting tileEntity) {
        super(new ContainerVanillaCrafting(playerInventory, tileEntity));

        tileVanillaCrafting = tileEntity;

        // Width and height of the texture region that func_146976_a draws: 175 by 165.
        field_146999_f = 175;
        field_147000_g = 165;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        int buttonWidth = 59;
        int buttonHeight = 20;
        int buttonX = field_147003_i + 105;
        // Offsets from field_147003_i and field_147009_r. With those at 100 and 20, the buttons
        // sit at 205,26 and 205,80, 54 pixels apart.
        int buttonY = field_147009_r + 6;
        field_146292_n.add(new GuiButton(0, buttonX, buttonY, buttonWidth, buttonHeight, "Copy"));
        buttonY = field_147009_r + 60;
        field_146292_n.add(new GuiButton(1, buttonX, buttonY, buttonWidth, buttonHeight, "Copy line"));
    }

    protected void func_146284_a(GuiButton button) {
        switch (button.field_146127_k) {
            case 0:
            case 1:
                // There are ten entries: the result from the last slot (9) at index 0, then grid
                // slots 0 to 8 at indices 1 to 9, one per %s.
                Object[] items = new Object[10];
                ItemStack resultStack = tileVanillaCrafting.func_70301_a(tileVanillaCrafting.func_70302_i_() - 1);
                items[0] = ToolUtils.stackToZenString(resultStack);
                // Slot i prints at row i / 3, column i % 3, so slot 4 is the centre of the grid.
                for(int i = 0; i < tileVanillaCrafting.func_70302_i_() - 1; i++){
                    items[i + 1] = ToolUtils.stackToZenString(tileVanillaCrafting.func_70301_a(i), 1);
                }

                String result = String.format("recipes.addShaped(%s, \n" +
                        "[[%s, %s, %s],\n" +
                        " [%s, %s, %s],\n" +
                        " [%s, %s, %s]]);", items);

                // Flattening runs before the header is prepended. Button 1 therefore yields three
                // lines: the name comment, the recipes.remove call and the single-line addShaped.
                if (button.field_146127_k == 1)
                    result = result.replaceAll("\n", "");

                // The remove line reuses items[0], the same result text that addShaped is given.
                if (resultStack != null)
                    result = "// " + resultStack.func_82833_r() + "\n" +
                                String.format("recipes.remove(%s);", items[0]) + "\n" + result;

                StringSelection stringSelection = new StringSelection(result);
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                // A null owner registers nothing to be told when the clipboard is overwritten.
                clipboard.setContents(stringSelection, null);
                break;
        }
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        this.field_146297_k.func_110434_K().func_110577_a(texture);
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
    }

}
