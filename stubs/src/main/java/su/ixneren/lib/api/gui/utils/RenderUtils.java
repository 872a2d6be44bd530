// Stand-in for the maker's lib RenderUtils: rectangle, gradient and item drawing; drawing is a no-op.
package su.ixneren.lib.api.gui.utils;

import java.awt.Color;
import net.minecraft.item.ItemStack;

public class RenderUtils {
    public static void drawColoredRectWidthHeight(float x, float y, float width, float height, Color color, float alpha) {
    }

    public static void drawColoredRectWidthHeight(float x, float y, float width, float height, Color color) {
    }

    public static void drawGradientRect(float left, float top, float zLevel, float right, float bottom, int colorTop, int colorBottom) {
    }

    public static void drawGuiItem(ItemStack stack, float x, float y, float scale) {
    }

    public static void enable2DRender() {
    }
}
