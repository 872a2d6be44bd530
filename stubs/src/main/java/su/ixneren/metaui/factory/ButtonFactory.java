// Stand-in for MetaUI's ButtonFactory: builds buttons and holds the frame styles.
package su.ixneren.metaui.factory;

import su.ixneren.metaui.element.ButtonElement;
import su.ixneren.metaui.style.ButtonFrameStyle;

public class ButtonFactory {
    public static final ButtonFrameStyle STEEL = new ButtonFrameStyle("steel");
    public static final ButtonFrameStyle PRIMARY = new ButtonFrameStyle("primary");
    public static final ButtonFrameStyle SUCCESS = new ButtonFrameStyle("success");
    public static final ButtonFrameStyle DANGER = new ButtonFrameStyle("danger");
    public static final ButtonFrameStyle DISABLED = new ButtonFrameStyle("disabled");

    public static ButtonElement steel() {
        return new ButtonElement(STEEL);
    }
}
