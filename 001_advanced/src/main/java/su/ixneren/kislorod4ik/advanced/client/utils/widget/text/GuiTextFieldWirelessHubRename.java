/*
 * Rename box for the wireless entity selected in GuiWirelessHub. After any write, or a Delete or
 * Backspace key, it fills the parent's packet with setting 2, the selected entity's coordinates
 * and the first text line, then sends it to the server.
 */
package su.ixneren.kislorod4ik.advanced.client.utils.widget.text;

import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.input.Keyboard;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.GuiWirelessHub;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SWirelessHub;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.component.wireless_hub.WirelessEntity;
import su.ixneren.lib.api.mcfonts.MinecraftFontHandler;

public class GuiTextFieldWirelessHubRename extends GuiTextArea {
    public static final FontRenderer MINECRAFT_SEVEN = MinecraftFontHandler.getInstance().getFontRenderer("minecraft_seven");

    private final GuiWirelessHub parent;

    public GuiTextFieldWirelessHubRename(GuiWirelessHub parent, int posX, int posY) {
        super(MINECRAFT_SEVEN, posX, posY, 108, 14, 1, false);
        this.parent = parent;
    }

    @Override
    public boolean textAreaKeyTyped(char charValue, int keyCode) {
        boolean result = super.textAreaKeyTyped(charValue, keyCode);
        // From key input only deletion keys trigger a send here; writeText sends on its own.
        if (keyCode == Keyboard.KEY_DELETE || keyCode == Keyboard.KEY_BACK) {
            renameEntity();
        }
        return result;
    }

    @Override
    public void writeText(String value) {
        super.writeText(value);
        renameEntity();
    }

    private void renameEntity() {
        GuiWirelessHub parent = this.parent;
        WirelessEntity selector = parent.getWirelessSelector();
        C2SWirelessHub packet = parent.getPacket();
        // Settings are filled before the text so the packet names the currently selected entity's
        // position.
        packet.setSettings(2, selector.getPosX(), selector.getPosY(), selector.getPosZ());
        try {
            String text = getText()[0];
            packet.setText(text);
        } catch (Throwable ignored) {
            packet.setText("Подключение...");
        }
        parent.sendPacketToServer();
    }
}
