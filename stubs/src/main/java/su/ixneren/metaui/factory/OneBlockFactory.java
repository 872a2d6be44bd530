// Stand-in for MetaUI's OneBlockFactory: builds single-glyph buttons such as the close cross.
package su.ixneren.metaui.factory;

import su.ixneren.metaui.element.FixedSizeElement;
import su.ixneren.metaui.factory.FixedSizeFactory;

public class OneBlockFactory {
    public static FixedSizeElement cross(int side) {
        return FixedSizeFactory.size(side);
    }
}
