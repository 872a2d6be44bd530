package su.ixneren.kislorod4ik.advanced.client.render;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;

/**
 * One entity per mob name for drawing mob souls, so a soul is not built anew every frame. The
 * entities belong to one client world: a different world, or its unload, empties the cache.
 * An unknown name gives null (and is asked again next time).
 */
public class MobSoulRenderCache {

    public static final MobSoulRenderCache INSTANCE = new MobSoulRenderCache();

    private final Map<String, Entity> entities = new HashMap<>();
    private World world;

    private MobSoulRenderCache() {
    }

    public Entity getOrCreateEntity(String name, World world) {
        // Compared by reference, so a new world object clears the cache even for the same
        // dimension. Cached entities are tied to the world they were made in.
        if (this.world != world) {
            entities.clear();
            this.world = world;
        }
        // computeIfAbsent stores no null, so an unknown name is looked up again on every call.
        return entities.computeIfAbsent(name, key -> EntityList.func_75620_a(key, world));
    }

    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event) {
        // Unloading another world leaves the cache alone. Clearing the stored world means no
        // entity of the unloaded world is kept.
        if (event.world == world) {
            entities.clear();
            world = null;
        }
    }
}
