// Stand-in for MetaUI's TooltipFactory: wraps content as a tooltip.
package su.ixneren.metaui.factory;

import su.ixneren.metaui.element.FixedSizeElement;
import su.ixneren.metaui.element.api.Element;

public class TooltipFactory {
    public static FixedSizeElement tooltip(Element<?> content) {
        return FixedSizeElement.of().content(content);
    }
}
