// Stand-in for MetaUI's FixedSizeFactory: builds fixed-size boxes.
package su.ixneren.metaui.factory;

import su.ixneren.metaui.element.FixedSizeElement;
import su.ixneren.metaui.scale.ScaleSize;

public class FixedSizeFactory {
    public static FixedSizeElement size(int width, int height) {
        return new FixedSizeElement().size(ScaleSize.of(width, height));
    }

    public static FixedSizeElement size(int side) {
        return size(side, side);
    }

    public static FixedSizeElement empty() {
        return size(0, 0);
    }
}
