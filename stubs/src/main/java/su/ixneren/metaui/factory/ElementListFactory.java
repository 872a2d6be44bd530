// Stand-in for MetaUI's ElementListFactory: builds vertical and horizontal element lists.
package su.ixneren.metaui.factory;

import su.ixneren.metaui.element.ElementList;
import su.ixneren.metaui.misc.PositionType;

public class ElementListFactory {
    public static ElementList vertical(PositionType align, int gap) {
        return new ElementList(true, align, gap);
    }

    public static ElementList vertical(int gap) {
        return vertical(PositionType.START, gap);
    }

    public static ElementList horizontal(PositionType align, int gap) {
        return new ElementList(false, align, gap);
    }

    public static ElementList horizontal(int gap) {
        return horizontal(PositionType.START, gap);
    }
}
