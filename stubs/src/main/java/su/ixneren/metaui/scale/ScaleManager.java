// Stand-in for MetaUI's ScaleManager: converts design units to screen units for the current screen size.
package su.ixneren.metaui.scale;

public class ScaleManager {
    public static float scale = 0.5F;
    public static float screenWidth = 854, screenHeight = 480;
    public static float screenCenterX = 427, screenCenterY = 240;

    public static float get(float value) {
        return value * scale;
    }

    public static float unGet(float value) {
        return value / scale;
    }
}
