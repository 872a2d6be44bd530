// Stand-in for MetaUI's MetaUiInputProvider: the mouse position in screen units.
package su.ixneren.metaui.provider;

public class MetaUiInputProvider {
    private float mouseX, mouseY;

    public float mouseX() {
        return mouseX;
    }

    public float mouseY() {
        return mouseY;
    }

    public void setMouse(float x, float y) {
        mouseX = x;
        mouseY = y;
    }
}
