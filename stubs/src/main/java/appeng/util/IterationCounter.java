// Stand-in for AE2's IterationCounter: hands out fresh iteration ids for storage scans.
package appeng.util;

public final class IterationCounter {
    private static int id;

    public static int fetchNewId() {
        return ++id;
    }
}
