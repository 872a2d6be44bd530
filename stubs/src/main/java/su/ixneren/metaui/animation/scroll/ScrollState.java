// Stand-in for MetaUI's ScrollState: scroll offsets of a scrollable element.
package su.ixneren.metaui.animation.scroll;

public class ScrollState {
    private final Axis x = new Axis(), y = new Axis();

    public static class Axis {
        private float position;

        public float position() {
            return position;
        }

        public void position(float value) {
            position = value;
        }
    }

    public static ScrollState create() {
        return new ScrollState();
    }

    public Axis getX() {
        return x;
    }

    public Axis getY() {
        return y;
    }

    public void reset() {
        x.position = 0;
        y.position = 0;
    }
}
