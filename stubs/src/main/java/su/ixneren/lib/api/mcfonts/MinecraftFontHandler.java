// Stand-in for the maker's lib MinecraftFontHandler: font renderers by font name; every name answers with the game's font renderer.
package su.ixneren.lib.api.mcfonts;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

public class MinecraftFontHandler {
    private static final MinecraftFontHandler INSTANCE = new MinecraftFontHandler();

    public static MinecraftFontHandler getInstance() {
        return INSTANCE;
    }

    public FontRenderer getFontRenderer(String name) {
        Minecraft mc = Minecraft.func_71410_x();
        return mc == null ? null : mc.field_71466_p;
    }
}
