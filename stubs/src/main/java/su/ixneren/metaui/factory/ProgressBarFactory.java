// Stand-in for MetaUI's ProgressBarFactory: builds progress bars.
package su.ixneren.metaui.factory;

import su.ixneren.metaui.element.ProgressBarElement;
import su.ixneren.metaui.scale.ScaleSize;
import su.ixneren.metaui.style.BarStyle;

public class ProgressBarFactory {
    public static ProgressBarElement gradientShadowBottom(float progress, int height, int width, BarStyle style) {
        return new ProgressBarElement(progress, style).size(ScaleSize.of(width, height));
    }
}
