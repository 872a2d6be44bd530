// Stand-in for the maker's lib McFonts: the lib's bundled fonts.
package su.ixneren.lib.api.mcfonts;

import net.minecraft.client.gui.FontRenderer;

public class McFonts {
    public static FontRenderer FIVE = MinecraftFontHandler.getInstance().getFontRenderer("minecraft_five");
}
