// Stand-in for the maker's lib NameUtils: Russian plural word choice.
package su.ixneren.lib.utils;

public class NameUtils {
    public static String getCorrectName(int amount, String one, String few, String many) {
        int n = Math.abs(amount) % 100;
        if (n >= 11 && n <= 14) return many;
        switch (n % 10) {
            case 1: return one;
            case 2: case 3: case 4: return few;
            default: return many;
        }
    }
}
