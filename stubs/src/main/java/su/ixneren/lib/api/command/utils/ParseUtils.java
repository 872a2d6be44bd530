// Stand-in for the maker's lib ParseUtils: argument parsing helpers.
package su.ixneren.lib.api.command.utils;

public class ParseUtils {
    /** Replaces primitive classes with their wrapper classes. */
    public static Class<?>[] primitives2types(Class<?>[] types) {
        Class<?>[] result = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            if (t == int.class) t = Integer.class;
            else if (t == long.class) t = Long.class;
            else if (t == double.class) t = Double.class;
            else if (t == float.class) t = Float.class;
            else if (t == boolean.class) t = Boolean.class;
            else if (t == short.class) t = Short.class;
            else if (t == byte.class) t = Byte.class;
            else if (t == char.class) t = Character.class;
            result[i] = t;
        }
        return result;
    }
}
