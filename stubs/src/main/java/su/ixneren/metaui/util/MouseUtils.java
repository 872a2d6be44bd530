// Stand-in for MetaUI's MouseUtils: collects mouse wheel movement for the UI.
package su.ixneren.metaui.util;

public class MouseUtils {
    private static int wheelDelta;

    public static void addWheelDelta(int delta) {
        wheelDelta += delta;
    }

    public static int takeWheelDelta() {
        int d = wheelDelta;
        wheelDelta = 0;
        return d;
    }
}
