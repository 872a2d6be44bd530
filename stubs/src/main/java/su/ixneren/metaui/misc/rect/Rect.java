// Stand-in for MetaUI's Rect: a filled, stroked or shadow rectangle drawn behind an element.
package su.ixneren.metaui.misc.rect;

public abstract class Rect<T extends Rect<T>> {
    public static final class Shape extends Rect<Shape> {
        public final String kind;
        public final int[] values;

        Shape(String kind, int color, int... values) {
            this.kind = kind;
            this.values = values;
            color(color);
        }
    }

    protected int color, offset;

    @SuppressWarnings("unchecked")
    public T color(int value) {
        color = value;
        return (T) this;
    }

    public int color() {
        return color;
    }

    @SuppressWarnings("unchecked")
    public T offset(int value) {
        offset = value;
        return (T) this;
    }

    public static Shape full(int color) { return new Shape("full", color); }
    public static Shape full(int color, int inset) { return new Shape("full", color, inset); }
    public static Shape stroke(int color, int width) { return new Shape("stroke", color, width); }
    public static Shape noEdgeDouble(int color, int a, int b) { return new Shape("noEdgeDouble", color, a, b); }
    public static Shape dropShadow(int color, int x, int y, int blur, int spread, int inset) { return new Shape("dropShadow", color, x, y, blur, spread, inset); }
}
