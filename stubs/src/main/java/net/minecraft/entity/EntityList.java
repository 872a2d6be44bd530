// Stand-in for Minecraft's EntityList: entity names to classes and back, and creating entities by name or from NBT.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import java.util.HashMap;
import java.util.Map;

public class EntityList {
    public static Map<String, Class<? extends Entity>> field_75625_b = new HashMap<>();
    public static Map<Class<? extends Entity>, String> field_75626_c = new HashMap<>();

    static {
        // The game's own mobs are in the list from the start (those that have stand-ins).
        func_75618_a(net.minecraft.entity.monster.EntitySkeleton.class, "Skeleton", 51);
        func_75618_a(net.minecraft.entity.boss.EntityDragon.class, "EnderDragon", 63);
    }

    public static void func_75618_a(Class<? extends Entity> c, String name, int id) {
        // The id is ignored; Minecraft also maps ids to classes.
        field_75625_b.put(name, c);
        field_75626_c.put(c, name);
    }

    public static String func_75621_b(Entity entity) {
        return field_75626_c.get(entity.getClass());
    }

    public static Entity func_75620_a(String name, World world) {
        Class<? extends Entity> c = field_75625_b.get(name);
        if (c == null) return null;
        try {
            return c.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Entity func_75615_a(NBTTagCompound tag, World world) {
        Entity e = func_75620_a(tag.func_74779_i("id"), world);
        if (e != null) e.func_70020_e(tag);
        return e;
    }
}
