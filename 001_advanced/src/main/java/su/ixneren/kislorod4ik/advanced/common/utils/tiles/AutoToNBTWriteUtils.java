/*
 * Discovers, per tile-entity class, the fields marked with NBT and the no-argument instance
 * methods marked with NBT.Handler. It caches them in a TileNBTData linked to the superclass's
 * data. processWrite and processRead hand each field wrapper the tile and the tag, and callEvent
 * invokes the handlers registered for one NBTEvent. Each traversal visits a subclass's entries
 * before those of its TileEntity superclasses.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.tiles;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.UtilityClass;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;

@UtilityClass
public class AutoToNBTWriteUtils {

    @SuppressWarnings("unchecked")
    public static TileNBTData getData(TileEntity tile) {
        // A null tile resolves to EMPTY, so the process methods and callEvent do nothing for it.
        return tile == null ? TileNBTData.EMPTY : getData(tile.getClass());
    }

    /**
     * Filled lazily on the first lookup of a class, or ahead of time through processTile.
     */
    private static final Map<Class<? extends TileEntity>, TileNBTData> cache = new HashMap<>();

    @RequiredArgsConstructor(staticName = "of")
    public static class TileNBTData {

        public static TileNBTData EMPTY = new TileNBTData(Collections.emptyList(), Collections.emptyList());

        private final List<ToNBTField> fields;
        private final List<NBTHandler> handlers;

        @Setter
        private TileNBTData parent;

        /**
         * Visits this class's entries and then recurses into the parent, so subclass entries come
         * first.
         */
        public void fieldsForEach(Consumer<ToNBTField> callback) {
            fields.forEach(callback);
            if (parent != null) {
                parent.fieldsForEach(callback);
            }
        }

        public void handlersForEach(Consumer<NBTHandler> callback) {
            handlers.forEach(callback);
            if (parent != null) {
                parent.handlersForEach(callback);
            }
        }

    }

    private static TileNBTData getData(Class<? extends TileEntity> tileClass) {
        TileNBTData data = cache.get(tileClass);
        if (data != null) {
            return data;
        }

        List<ToNBTField> fields = new ArrayList<>();
        List<NBTHandler> handlers = new ArrayList<>();

        // Scans only declared fields; setAccessible lets private fields be reached through the
        // wrapper.
        for (Field field : tileClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(NBT.class)) {
                field.setAccessible(true);
                fields.add(new ToNBTField(field));
            }
        }

        try {
            // Annotated methods that fail any condition (they take parameters, return a value, or
            // are static) are skipped without notice.
            for (Method method : tileClass.getDeclaredMethods()) {
                if (method.getParameterCount() == 0
                        && method.getReturnType() == void.class
                        && !Modifier.isStatic(method.getModifiers())
                        && method.isAnnotationPresent(NBT.Handler.class)) {

                    method.setAccessible(true);
                    handlers.add(new NBTHandler(method));
                }
            }
        } catch (Throwable e) {
            // A failure is logged, and the class is still cached with the handlers collected
            // before the failure.
            MetaAdvanced.logger.error("Error registering NBT handler for {}", tileClass.getName(), e);
        }

        data = TileNBTData.of(fields, handlers);

        // Recursion stops at the first superclass that is not a TileEntity, and each class on the
        // way is cached.
        Class<?> superClass = tileClass.getSuperclass();
        if (superClass != null && TileEntity.class.isAssignableFrom(superClass)) {
            data.setParent(getData((Class<? extends TileEntity>) superClass));
        }

        cache.put(tileClass, data);
        return data;
    }

    /**
     * Lets callers build the cache ahead of use; classes that are not TileEntity subtypes are
     * ignored.
     */
    public static void processTile(Class<? extends TileEntity> clazz) {
        if (TileEntity.class.isAssignableFrom(clazz)) {
            getData(clazz);
        }
    }

    public static void processWrite(TileEntity tile, NBTTagCompound tag) {
        getData(tile).fieldsForEach(data -> data.writeToNBT(tile, tag));
    }

    public static void processRead(TileEntity tile, NBTTagCompound tag) {
        getData(tile).fieldsForEach(data -> data.readFromNBT(tile, tag));
    }

    /**
     * Runs only the handlers whose event equals type, with subclass handlers before inherited
     * ones.
     */
    public static void callEvent(TileEntity tile, NBTTagCompound tag, NBTEvent type) {
        getData(tile).handlersForEach(data -> {
            if (data.event == type) {
                data.call(tile);
            }
        });
    }

}
