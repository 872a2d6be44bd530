// Stand-in for IC2's GuiTooltipHelper: tooltip drawing helpers (nothing is drawn here).
package ic2.core.util;

public final class GuiTooltipHelper {
    public static void drawAreaTooltip(int mouseX, int mouseY, String tooltip, int minX, int minY, int maxX, int maxY) {}

    public static void drawTooltip(int x, int y, int yOffset, int xOffset, String text, boolean header, int width) {}
}
