// Stand-in for MetaUI's ButtonFrameStyle: a button frame look.
package su.ixneren.metaui.style;

public final class ButtonFrameStyle {
    public final String name;

    public ButtonFrameStyle(String name) {
        this.name = name;
    }
}
