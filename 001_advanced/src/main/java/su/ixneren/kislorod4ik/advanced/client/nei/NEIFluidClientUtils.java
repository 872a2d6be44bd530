package su.ixneren.kislorod4ik.advanced.client.nei;

import java.lang.reflect.Field;

import lombok.experimental.UtilityClass;

/**
 * Reads fields of other mods' NEI recipe classes that offer no getter.
 */
@UtilityClass
public class NEIFluidClientUtils {

    /**
     * The value of the named field of the object (searched up its class chain), or null when the
     * field is missing, unreadable or not of the asked type (a primitive type accepts its
     * wrapper).
     */
    public <T> T get(Object owner, String fieldName, Class<T> type) {
        // A null owner gives null without any search.
        if (owner == null) return null;
        // getDeclaredField sees only fields declared on that exact class, so inherited fields are
        // found by walking up to the superclasses.
        for (Class<?> clazz = owner.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(owner);
                Class<?> boxed = box(type);
                // The nearest class declaring the name decides. A value of the wrong type, or
                // null, gives null without searching further up.
                return boxed.isInstance(value) ? cast(value) : null;
            } catch (NoSuchFieldException ignored) {
            } catch (ReflectiveOperationException | RuntimeException e) {
                // Access and other reflective failures give null at once; superclasses are not
                // tried.
                return null;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private <T> T cast(Object value) {
        return (T) value;
    }

    private Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        // Only void reaches here. Void has no instances, so asking for void.class always yields
        // null.
        return Void.class;
    }
}
