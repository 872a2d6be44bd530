// Stand-in for the maker's lib RandomUtils: search helpers for weighted random picks.
package su.ixneren.lib.utils;

public class RandomUtils {
    /** Index of the first element not less than value in an ascending array (length if none). */
    public static int lowerBound(int[] sorted, int value) {
        int low = 0, high = sorted.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (sorted[mid] < value) low = mid + 1;
            else high = mid;
        }
        return low;
    }
}
