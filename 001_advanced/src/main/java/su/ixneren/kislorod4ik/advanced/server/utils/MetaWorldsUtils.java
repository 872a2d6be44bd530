/*
 * Provides an optional, reflection-based link to a realms service. Both method handles are looked
 * up once when the class loads, and the manager instance is fetched lazily on first use, so the
 * mod runs whether or not those classes are present. hasMetaWorlds gates each call: when it is
 * false, getRealmData returns null and isRealmMember returns false.
 */
package su.ixneren.kislorod4ik.advanced.server.utils;

import java.lang.reflect.Method;
import java.util.UUID;

import lombok.SneakyThrows;
import lombok.experimental.UtilityClass;
import lombok.extern.log4j.Log4j2;

@UtilityClass
@Log4j2
public class MetaWorldsUtils {

    private static final Method methodGetRealmData;
    private static final Method methodIsMember;
    /**
     * Set on the first attempt, so a failed manager lookup is never retried and realmsLoadManager
     * stays null for the rest of the run.
     */
    private static boolean triedGetRealmsLoadManager;
    private static Object realmsLoadManager;

    @SneakyThrows
    public static Object getRealmsLoadManager() {
        if (realmsLoadManager == null && !triedGetRealmsLoadManager) {
            triedGetRealmsLoadManager = true;
            try {
                Class<?> realmsLoadManager$ = Class.forName("su.ixneren.worlds.server.services.worlds.managers.RealmsLoadManager");
                realmsLoadManager = realmsLoadManager$.getMethod("getInstance").invoke(null);
            } catch (Throwable ex) {
                log.error("Ошибка инициализации MetaWorldsUtils");
            }
        }
        return realmsLoadManager;
    }

    public static boolean hasMetaWorlds() {
        return methodGetRealmData != null && methodIsMember != null && getRealmsLoadManager() != null;
    }

    /**
     * Any failure, such as a missing class or method, yields null instead of an exception.
     * hasMetaWorlds then reads that null as the service being absent.
     */
    private static Method getMethod(String className, String methodName, Class<?>... parameters) {
        try {
            return Class.forName(className).getMethod(methodName, parameters);
        } catch (Throwable ignored) {
            return null;
        }
    }

    static {
        // Although placed below the methods, these lookups run at class initialisation, before any
        // static method here can be called from outside.
        methodGetRealmData = getMethod("su.ixneren.worlds.server.services.worlds.managers.RealmsLoadManager",
                "getRealmData", UUID.class);
        methodIsMember = getMethod("ru.sidecrew.sync.realms.data.RealmData",
                "isMember", UUID.class);
    }

    @SneakyThrows
    public static Object getRealmData(UUID realmUUID) {
        return hasMetaWorlds() ? methodGetRealmData.invoke(getRealmsLoadManager(), realmUUID) : null;
    }

    @SneakyThrows
    public static boolean isRealmMember(Object realmData, UUID uuid) {
        // The Boolean result is unboxed. If realmData is not an instance of the class
        // methodIsMember came from, invoke throws, and @SneakyThrows rethrows it unchecked.
        return hasMetaWorlds() ? (boolean) methodIsMember.invoke(realmData, uuid) : false;
    }

    /**
     * Returns false when the service is absent or holds no data for realmUUID.
     */
    @SneakyThrows
    public static boolean isRealmMember(UUID realmUUID, UUID uuid) {
        Object realmData = getRealmData(realmUUID);
        return realmData != null && isRealmMember(realmData, uuid);
    }

}
