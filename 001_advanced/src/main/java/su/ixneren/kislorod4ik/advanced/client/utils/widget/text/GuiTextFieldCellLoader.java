/*
 * Single-line text area for an item amount in GuiCellLoader. Every write, and every Delete or
 * Backspace, re-parses the first line, stores the number in the parent's packet and sends it to
 * the server at once.
 */
package su.ixneren.kislorod4ik.advanced.client.utils.widget.text;

import net.minecraft.client.gui.FontRenderer;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.GuiCellLoader;
import su.ixneren.lib.api.mcfonts.MinecraftFontHandler;

public class GuiTextFieldCellLoader extends GuiTextArea {
    public static final FontRenderer MINECRAFT_SEVEN = MinecraftFontHandler.getInstance().getFontRenderer("minecraft_seven");

    private final GuiCellLoader parent;

    public GuiTextFieldCellLoader(GuiCellLoader parent, int xPos, int yPos) {
        super(MINECRAFT_SEVEN, xPos, yPos, 66, 9, 1, true);
        this.parent = parent;
    }

    @Override
    public boolean textAreaKeyTyped(char charValue, int keyCode) {
        boolean result = super.textAreaKeyTyped(charValue, keyCode);
        // 211 and 14 are the LWJGL codes for Delete and Backspace, the same keys the wireless hub
        // field names through Keyboard, so removing characters also pushes the new amount.
        if (keyCode == 211 || keyCode == 14) {
            int itemAmount;
            try {
                String text = getText()[0];
                itemAmount = Integer.parseInt(text);
                parent.getPacket().setItemAmount(itemAmount);
            } catch (Throwable ignored) {
                parent.getPacket().setItemAmount(Integer.MAX_VALUE);
            }
            parent.sendPacketToServer();
        }
        return result;
    }

    @Override
    public void writeText(String value) {
        super.writeText(value);
        int itemCount;
        try {
            itemCount = Integer.parseInt(getText()[0]);
        } catch (Throwable ignored) {
            itemCount = Integer.MAX_VALUE;
        }
        parent.getPacket().setItemAmount(itemCount);
        parent.sendPacketToServer();
    }
}
