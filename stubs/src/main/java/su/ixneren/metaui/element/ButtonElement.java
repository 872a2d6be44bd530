// Stand-in for MetaUI's ButtonElement: a framed button with a style and frame thickness.
package su.ixneren.metaui.element;

import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.style.ButtonFrameStyle;

public class ButtonElement extends Element<ButtonElement> {
    private ButtonFrameStyle style;
    private int thickness;

    public ButtonElement(ButtonFrameStyle style) {
        this.style = style;
    }

    public ButtonElement style(ButtonFrameStyle value) { style = value; return this; }
    public ButtonFrameStyle style() { return style; }
    public ButtonElement thickness(int value) { thickness = value; return this; }
}
