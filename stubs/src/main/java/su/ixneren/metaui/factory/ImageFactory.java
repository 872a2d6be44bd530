// Stand-in for MetaUI's ImageFactory: builds images.
package su.ixneren.metaui.factory;

import su.ixneren.metaui.element.ImageElement;
import su.ixneren.metaui.scale.ScaleSize;

public class ImageFactory {
    public static ImageElement image(String location, int width, int height) {
        return new ImageElement(location).size(ScaleSize.of(width, height));
    }

    public static ImageElement image(String location, int side) {
        return image(location, side, side);
    }
}
