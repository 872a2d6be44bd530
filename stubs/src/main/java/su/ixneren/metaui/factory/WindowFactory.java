// Stand-in for MetaUI's WindowFactory: builds windows.
package su.ixneren.metaui.factory;

import su.ixneren.metaui.element.WindowElement;

public class WindowFactory {
    public static WindowElement window() {
        return new WindowElement();
    }
}
