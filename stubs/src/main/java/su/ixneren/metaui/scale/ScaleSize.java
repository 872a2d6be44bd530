// Stand-in for MetaUI's ScaleSize: a width and height in design units.
package su.ixneren.metaui.scale;

import su.ixneren.metaui.scale.ScaleManager;

public final class ScaleSize {
    private final float width, height;

    private ScaleSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static ScaleSize of(float width, float height) {
        return new ScaleSize(width, height);
    }

    public float getWidth() {
        return ScaleManager.get(width);
    }

    public float getHeight() {
        return ScaleManager.get(height);
    }
}
