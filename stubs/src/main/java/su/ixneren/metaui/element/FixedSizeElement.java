// Stand-in for MetaUI's FixedSizeElement: a box of fixed size holding one content element.
package su.ixneren.metaui.element;

import su.ixneren.metaui.element.api.Element;

public class FixedSizeElement extends Element<FixedSizeElement> {
    public static FixedSizeElement of() {
        return new FixedSizeElement();
    }
}
