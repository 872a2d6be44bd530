// Stand-in for IC2's DrawUtil: texture drawing helpers (nothing is drawn here).
package ic2.core.util;

import net.minecraft.util.IIcon;

public final class DrawUtil {
    public static void drawRepeated(IIcon icon, double x, double y, double width, double height, double z) {}
}
