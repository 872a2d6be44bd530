/*
 * Maps between primitive classes and their boxed counterparts through two parallel arrays, where
 * index i of PRIMITIVE_TYPES pairs with index i of BOXED_PRIMITIVE_TYPES.
 */
package su.ixneren.kislorod4ik.advanced.common.utils;

import lombok.experimental.UtilityClass;

@UtilityClass
public class PrimitiveUtils {


    /**
     * Both arrays must keep the same order, or the conversions pair the wrong types.
     */
    public static final Class<?>[] PRIMITIVE_TYPES = new Class<?>[] {Integer.TYPE, Long.TYPE, Short.TYPE, Float.TYPE, Double.TYPE, Byte.TYPE, Boolean.TYPE, Character.TYPE};
    public static final Class<?>[] BOXED_PRIMITIVE_TYPES = new Class<?>[] {Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class, Boolean.class, Character.class};
    public static final int AMOUNT_PRIMITIVES = PRIMITIVE_TYPES.length;

    /**
     * Returns -1 for non-primitives and for void.class, which is primitive but not listed.
     */
    public int getIndexPrimitive(Class<?> type) {
        if (type.isPrimitive())
            for (int i = 0; i < AMOUNT_PRIMITIVES; i++)
                if (PRIMITIVE_TYPES[i] == type) return i;
        return -1;
    }

    public int getIndexBoxedPrimitive(Class<?> type) {
        if (!type.isPrimitive())
            for (int i = 0; i < AMOUNT_PRIMITIVES; i++)
                if (BOXED_PRIMITIVE_TYPES[i] == type) return i;
        return -1;
    }

    /**
     * Returns the input unchanged when it has no counterpart: Integer.class gives int.class, while
     * String.class gives String.class.
     */
    public Class<?> processCastBoxedPrimitivesToPrimitives(Class<?> type) {
        int index = getIndexBoxedPrimitive(type);
        if (index != -1) {
            type = PRIMITIVE_TYPES[index];
        }
        return type;
    }

    public Class<?> processCastPrimitivesToBoxedPrimitives(Class<?> type) {
        int index = getIndexPrimitive(type);
        if (index != -1) {
            type = BOXED_PRIMITIVE_TYPES[index];
        }
        return type;
    }


}
