// Stand-in for CodeChickenLib's GuiDraw: texture binding and textured rectangles; drawing is a no-op.
package codechicken.lib.gui;

import net.minecraft.util.ResourceLocation;

public class GuiDraw {
    public static void changeTexture(String texture) {
    }

    public static void changeTexture(ResourceLocation texture) {
    }

    public static void drawTexturedModalRect(int x, int y, int tx, int ty, int w, int h) {
    }
}
