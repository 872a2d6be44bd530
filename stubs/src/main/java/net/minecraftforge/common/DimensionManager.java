// Stand-in for Forge's DimensionManager: dimension ids to provider types and provider classes (overworld registered).
package net.minecraftforge.common;

import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;

import java.util.Hashtable;

public class DimensionManager {
    private static final Hashtable<Integer, Class<? extends WorldProvider>> providers = new Hashtable<>();
    private static final Hashtable<Integer, Integer> dimensions = new Hashtable<>();
    private static final Hashtable<Integer, WorldServer> worlds = new Hashtable<>();

    static {
        registerProviderType(0, WorldProvider.class, true);
        registerDimension(0, 0);
    }

    /**
     * keepLoaded is ignored here, while Forge records it for the dimension.
     */
    public static boolean registerProviderType(int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        if (providers.containsKey(id)) return false;
        providers.put(id, provider);
        return true;
    }

    public static void registerDimension(int id, int providerType) {
        if (!providers.containsKey(providerType)) throw new IllegalArgumentException("No provider type " + providerType);
        // A second registration of an id replaces the first here, while Forge throws instead.
        dimensions.put(id, providerType);
    }

    public static boolean isDimensionRegistered(int id) {
        return dimensions.containsKey(id);
    }

    public static int getProviderType(int dim) {
        Integer t = dimensions.get(dim);
        if (t == null) throw new IllegalArgumentException("Could not get provider type for dimension " + dim + ", does not exist");
        return t;
    }

    public static Integer[] getIDs() {
        return worlds.keySet().toArray(new Integer[0]);
    }

    public static Integer[] getStaticDimensionIDs() {
        return dimensions.keySet().toArray(new Integer[0]);
    }

    public static void setWorld(int id, WorldServer world) {
        if (world == null) worlds.remove(id);
        else worlds.put(id, world);
    }

    public static WorldServer getWorld(int id) {
        return worlds.get(id);
    }

    public static WorldServer[] getWorlds() {
        return worlds.values().toArray(new WorldServer[0]);
    }
}
