// Stand-in for EventHelper's ConvertUtils: no hybrid Bukkit server runs here, so there is nothing to convert to.
package com.gamerforea.eventhelper.util;

import org.bukkit.World;
import org.bukkit.entity.Entity;

public class ConvertUtils {
    public static World toBukkitWorld(net.minecraft.world.World world) {
        throw new UnsupportedOperationException("no Bukkit server");
    }

    public static Entity toBukkitEntity(net.minecraft.entity.Entity entity) {
        throw new UnsupportedOperationException("no Bukkit server");
    }
}
