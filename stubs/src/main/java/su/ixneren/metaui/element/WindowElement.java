// Stand-in for MetaUI's WindowElement: a framed window holding content.
package su.ixneren.metaui.element;

import su.ixneren.metaui.element.api.Element;

public class WindowElement extends Element<WindowElement> {
}
