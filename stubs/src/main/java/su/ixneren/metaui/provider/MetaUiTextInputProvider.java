// Stand-in for MetaUI's MetaUiTextInputProvider: whether a text field holds keyboard focus.
package su.ixneren.metaui.provider;

public class MetaUiTextInputProvider {
    private boolean focus;

    public boolean hasFocus() {
        return focus;
    }

    public void setFocus(boolean value) {
        focus = value;
    }
}
