// Stand-in for MetaUI's Positioning: alignment with an offset.
package su.ixneren.metaui.misc;

public final class Positioning {
    public final PositionType type;
    public final int offset;

    private Positioning(PositionType type, int offset) {
        this.type = type;
        this.offset = offset;
    }

    public static Positioning start() { return new Positioning(PositionType.START, 0); }
    public static Positioning start(int offset) { return new Positioning(PositionType.START, offset); }
    public static Positioning center() { return new Positioning(PositionType.CENTER, 0); }
    public static Positioning end() { return new Positioning(PositionType.END, 0); }
}
