// Stand-in for MetaUI's ShaderRenderUtils: shader backgrounds; drawing is a no-op.
package su.ixneren.metaui.util;

public class ShaderRenderUtils {
    public static void drawBlurredGradientBackground(int colorFrom, int colorTo, float alpha, float strength, float radius) {
    }
}
