/*
 * Collects, per tile-entity class, the names of fields marked with Sync2Client, split into a
 * container list and a tile list. It also keeps a registry of IIC2Serializable classes together
 * with their static decode methods. getData builds one TileSyncableData per class from that
 * class's declared fields, links it to its superclass's data, and caches it; push then walks that
 * chain. Lombok's @UtilityClass makes every member static, including registerIC2Serializable,
 * which is written without the keyword.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.sync;

import java.io.DataInputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.UtilityClass;

import net.minecraft.tileentity.TileEntity;

@UtilityClass
public class SyncableUtils {

    /**
     * Each registered class maps to the map's size at the moment it is put, so distinct classes
     * get ids 0, 1, 2 in registration order.
     */
    public static final Map<Class<? extends IIC2Serializable>, Integer> customIC2Encoders = new HashMap<>();
    /**
     * Filled in the same order as the ids above, so for distinct classes that register
     * successfully, the id is the index of that class's decode method.
     */
    public static final List<Method> customIC2Decodes = new ArrayList<>();

    /**
     * One entry per tile class that getData has resolved, including each TileEntity superclass
     * reached through the parent chain.
     */
    private static final Map<Class<? extends TileEntity>, TileSyncableData> cache = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static ITileSyncableData getData(TileEntity tile) {
        // A null tile gets the shared EMPTY data, whose push adds nothing.
        return tile == null ? TileSyncableData.EMPTY : getData(tile.getClass());
    }

    @RequiredArgsConstructor(staticName = "of")
    private static class TileSyncableData implements ITileSyncableData {

        public static final TileSyncableData EMPTY = new TileSyncableData(Collections.emptyList(), Collections.emptyList());

        /**
         * A field whose type is CONTAINER_AND_TILE is placed in both lists.
         */
        private final List<Field> containerFields;
        private final List<Field> tileFields;

        @Setter
        private ITileSyncableData parent;

        @Override
        public List<String> push(TypeSync typeSync, List<String> to) {
            if (typeSync == TypeSync.TILE) {
                for (Field field : tileFields) {
                    to.add(field.getName());
                }
            } else if (typeSync == TypeSync.CONTAINER) {
                for (Field field : containerFields) {
                    to.add(field.getName());
                }
            }

            if (parent != null) {
                parent.push(typeSync, to);
            }

            return to;
        }
    }

    /**
     * Requires clazz to declare a static decode(DataInputStream) whose return type is exactly
     * clazz, and otherwise throws a RuntimeException, with the NoSuchMethodException as its cause
     * when decode is absent. Only the declaring class is searched, not its superclasses.
     */
    public void registerIC2Serializable(Class<? extends IIC2Serializable> clazz) {
        customIC2Encoders.put(clazz, customIC2Encoders.size());

        try {
            Method method = clazz.getDeclaredMethod("decode", DataInputStream.class);

            if (!method.getReturnType().equals(clazz)) {
                throw new RuntimeException(String.format(
                        "Метод decode в классе \"%s\" должен возвращать этот же класс",
                        clazz.getName()
                ));
            }

            if (!Modifier.isStatic(method.getModifiers())) {
                throw new RuntimeException(String.format(
                        "Метод decode в классе \"%s\" не является статичным",
                        clazz.getName()
                ));
            }

            // Allows decode to be invoked even when it is not public.
            method.setAccessible(true);
            customIC2Decodes.add(method);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(String.format("Не найден метод decode(DataInputStream) в классе: \"%s\"", clazz.getName()), e);
        }
    }

    /**
     * Scans only declared fields; inherited fields are reached through the parent link. The
     * recursion builds that link until the superclass is no longer a TileEntity subtype, so
     * TileEntity itself is the last link.
     */
    private static ITileSyncableData getData(Class<? extends TileEntity> tileClass) {
        TileSyncableData data = cache.get(tileClass);

        if (data != null) {
            return data;
        }

        List<Field> containerFields = new ArrayList<>();
        List<Field> tileFields = new ArrayList<>();

        for (Field field : tileClass.getDeclaredFields()) {
            Sync2Client ann = findAnnotation(field);
            if (ann == null) {
                continue;
            }

            if (ann.type().needAddToContainer()) {
                containerFields.add(field);
            }

            if (ann.type().needAddToTile()) {
                tileFields.add(field);
            }
        }

        data = TileSyncableData.of(containerFields, tileFields);

        Class<?> superClass = tileClass.getSuperclass();
        if (superClass != null && TileEntity.class.isAssignableFrom(superClass)) {
            data.setParent(getData((Class<? extends TileEntity>) superClass));
        }

        // Stored only after the parent is attached, so a cached entry already carries its whole
        // chain.
        cache.put(tileClass, data);
        return data;
    }

    /**
     * Returns the Sync2Client on the field by matching annotationType, or null when the field has
     * none.
     */
    private static Sync2Client findAnnotation(Field field) {
        Annotation[] anns = field.getAnnotations();
        for (Annotation ann : anns) {
            if (ann.annotationType() == Sync2Client.class) {
                return (Sync2Client) ann;
            }
        }

        return null;
    }

}
