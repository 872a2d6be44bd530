/*
 * Teleports entities through the Bukkit API, converting the Forge world and entity with
 * ConvertUtils and reporting success as a boolean. When MetaAdvanced.IS_DEV is set, it hands off
 * to EntityTeleportHelper instead. The player overloads pass either the target player's
 * coordinates and dimension or explicit ones. The short overload keeps the entity's current
 * rotation, passing field_70177_z and field_70125_A as yaw and pitch.
 */
package su.ixneren.kislorod4ik.advanced.server.utils;

import com.gamerforea.eventhelper.util.ConvertUtils;

import lombok.experimental.UtilityClass;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import org.bukkit.Location;
import org.bukkit.World;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;

@UtilityClass
public class EntityTeleportBukkitHelper {

    public static boolean transferPlayer(EntityPlayerMP player, EntityPlayer playerTo) {
        return teleportEntity(player, playerTo.field_70165_t, playerTo.field_70163_u, playerTo.field_70161_v, playerTo.field_71093_bK);
    }

    public static boolean transferPlayer(EntityPlayerMP player, int dimension, double posX, double posY, double posZ) {
        return teleportEntity(player, posX, posY, posZ, dimension);
    }

    public static boolean teleportEntity(Entity entity, double x, double y, double z, int worldId) {
        return teleportEntity(entity, x, y, z, worldId, entity.field_70177_z, entity.field_70125_A);
    }

    public static boolean teleportEntity(Entity entity, double x, double y, double z, int worldId, float yaw, float pitch) {
        // The dev path returns true whatever the outcome, since the result of EntityTeleportHelper
        // is not inspected.
        if (MetaAdvanced.IS_DEV) {
            EntityTeleportHelper.teleportEntity(entity, x, y, z, worldId, yaw, pitch);
            return true;
        }
        // Any Throwable from the world lookup, the conversions or the teleport is swallowed and
        // reported as false. Otherwise the result is exactly what Bukkit's teleport returns.
        try {
            MinecraftServer minecraftServer = MinecraftServer.func_71276_C();

            World toWorld = ConvertUtils.toBukkitWorld(minecraftServer.func_71218_a(worldId));

            org.bukkit.entity.Entity bukkitEntity = ConvertUtils.toBukkitEntity(entity);

            Location to = new Location(toWorld, x, y, z, yaw, pitch);

            return bukkitEntity.teleport(to);
        } catch (Throwable ignored) {
        }
        return false;
    }
}
