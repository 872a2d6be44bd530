/*
 * Moves an entity, together with what it rides, to a position in any world. teleportEntity
 * compares worldId with the entity's current world id. In the same world it moves the entity
 * directly; otherwise teleportToDimensionNew re-adds the entity to the target WorldServer, sends
 * players a respawn packet and fires the FML dimension-change event, and rebuilds non-players from
 * NBT. Because a non-player crossing worlds can come back as a new object, callers should use the
 * returned Entity rather than the one they passed in.
 */
package su.ixneren.kislorod4ik.advanced.server.utils;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S07PacketRespawn;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class EntityTeleportHelper {

    /**
     * The target player's values are passed as x, y, z and worldId. Dropping the returned Entity
     * is harmless here because only non-players are ever replaced by a copy.
     */
    public static void transferPlayer(EntityPlayerMP player, EntityPlayer playerTo) {
        teleportEntity(player, playerTo.field_70165_t, playerTo.field_70163_u, playerTo.field_70161_v, playerTo.field_71093_bK);
    }

    public static void transferPlayer(EntityPlayerMP player, int dimension, double posX, double posY, double posZ) {
        teleportEntity(player, posX, posY, posZ, dimension);
    }

    public static Entity teleportEntity(Entity entity, double x, double y, double z, int worldId) {
        return teleportEntity(entity, x, y, z, worldId, entity.field_70177_z, entity.field_70125_A);
    }

    public static Entity teleportEntity(Entity entity, double x, double y, double z, int worldId, float yaw, float pitch) {
        // A world change is detected only by comparing ids. If worldId equals the current world's
        // id, the in-world branch is taken however far away the coordinates are.
        boolean changeDim = entity.field_70170_p.field_73011_w.field_76574_g != worldId;

        if (changeDim) {
            return teleportToDimensionNew(entity, x, y, z, worldId, yaw, pitch);
        }

        // The mount, field_70154_o, is detached and moved first, recursively. A chain of mounts
        // therefore moves from the bottom up, and each rider is remounted afterwards.
        Entity mount = entity.field_70154_o;

        if (mount != null) {
            entity.func_70078_a(null);
            mount = teleportEntity(mount, x, y, z, worldId, yaw, pitch);
        }

        // Players are positioned through the EntityPlayerMP call, and other entities through
        // func_70107_b. Both then receive the rotation on the following line.
        if (entity instanceof EntityPlayerMP) {
            ((EntityPlayerMP) entity).func_70634_a(x, y, z);
        } else {
            entity.func_70107_b(x, y, z);
        }
        entity.func_70012_b(x, y, z, yaw, pitch);
        if (mount != null) {
            entity.func_70078_a(mount);
        }
        return entity;
    }

    /**
     * Recursively moves the mount chain first, then the entity, and returns the re-created copy
     * when a non-player is spawned again in the target world.
     */
    private static Entity teleportToDimensionNew(Entity entity, double x, double y, double z, int worldId, float yaw, float pitch) {
        Entity mount = entity.field_70154_o;
        if (mount != null) {
            entity.func_70078_a(null);
            mount = teleportToDimensionNew(mount, x, y, z, worldId, yaw, pitch);
        }

        // Only the cross-world path raises y by half a block. For example, a request for y = 64
        // places the entity at 64.5; its mount, moved by its own recursive call, is raised the
        // same way.
        y += 0.5D;

        int currentDim = entity.field_70170_p.field_73011_w.field_76574_g;
        MinecraftServer minecraftServer = MinecraftServer.func_71276_C();

        WorldServer currentServer = minecraftServer.func_71218_a(currentDim);
        WorldServer targetServer = minecraftServer.func_71218_a(worldId);

        currentServer.func_72866_a(entity, false);
        handleEntityTransition(entity, currentServer, targetServer, x, y, z, worldId, yaw, pitch);

        // Non-players are written to NBT and rebuilt in the target world. If the rebuild returns
        // null, the original object is kept and returned.
        if (!(entity instanceof EntityPlayerMP)) {
            Entity copy = reSpawnEntity(entity, targetServer, x, y, z, worldId, yaw, pitch);
            if (copy != null) {
                entity = copy;
            }
        }

        if (entity instanceof EntityPlayerMP) {
            finalizePlayerTeleport((EntityPlayerMP) entity, currentServer, targetServer, x, y, z, currentDim, worldId, yaw, pitch);
        }

        entity.func_70012_b(x, y, z, yaw, pitch);

        // With a mount, the rider is remounted and the target world's func_72939_s runs. A
        // same-world teleportEntity call then sets rider and mount to x, y, z again.
        if (mount != null) {
            if (entity instanceof EntityPlayerMP) {
                targetServer.func_72866_a(entity, true);
            }
            entity.func_70078_a(mount);
            targetServer.func_72939_s();
            teleportEntity(entity, x, y, z, worldId);
        }
        return entity;
    }

    /**
     * Shared first half of a cross-world move. It sets the dimension field to worldId, resets
     * field_70128_L to false and adds the entity to targetServer before pointing it there. The
     * chunk column requested is x >> 4, z >> 4 after an int cast: x = 100.7 gives 100 >> 4 = 6,
     * and x = -5.5 casts to -5, giving -1.
     */
    private static void handleEntityTransition(Entity entity, WorldServer currentServer, WorldServer targetServer,
                                               double x, double y, double z, int worldId, float yaw, float pitch) {
        if (entity instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) entity;
            player.field_71093_bK = worldId;
            // The respawn packet carries the new dimension id. It is built from the player's
            // current world before the player is removed from currentServer.
            player.field_71135_a.func_147359_a(new S07PacketRespawn(player.field_71093_bK,
                    player.field_70170_p.field_73013_u, player.field_70170_p.func_72912_H().func_76067_t(),
                    player.field_71134_c.func_73081_b()));
            currentServer.func_72973_f(player);
            player.field_70128_L = false;
        } else {
            entity.field_71093_bK = worldId;
            entity.field_70128_L = false;
        }
        entity.func_70012_b(x, y, z, yaw, pitch);

        targetServer.field_73059_b.func_73158_c((int) x >> 4, (int) z >> 4);
        targetServer.func_72838_d(entity);
        targetServer.func_72866_a(entity, false);
        entity.func_70029_a(targetServer);
    }

    /**
     * field_70128_L is false only while the NBT is written and ends true on the old object.
     * EntityList builds the copy from that data in targetServer, giving it the same position,
     * rotation, world and dimension the caller asked for. A null return means no copy could be
     * built.
     */
    private static Entity reSpawnEntity(Entity entity, WorldServer targetServer, double x, double y, double z, int worldId, float yaw, float pitch) {
        NBTTagCompound entityNBT = new NBTTagCompound();

        entity.field_70128_L = false;
        entity.func_70039_c(entityNBT);
        entity.field_70128_L = true;

        entity = EntityList.func_75615_a(entityNBT, targetServer);

        if (entity != null) {
            entity.func_70012_b(x, y, z, yaw, pitch);
            targetServer.func_72838_d(entity);
            entity.func_70029_a(targetServer);
            entity.field_71093_bK = worldId;
        }
        return entity;
    }

    /**
     * The FML dimension-change event fires only after all the world and connection calls, with
     * currentDim as origin and worldId as destination. Position and rotation are then set once
     * more at the end.
     */
    private static void finalizePlayerTeleport(EntityPlayerMP player, WorldServer currentServer, WorldServer targetServer,
                                               double x, double y, double z, int currentDim, int worldId, float yaw, float pitch) {
        // Обновляем данные в менеджере игроков
        currentServer.func_73040_p().func_72695_c(player);
        targetServer.func_73040_p().func_72683_a(player);
        // Загружаем чанк и обновляем игрока в мире
        targetServer.field_73059_b.func_73158_c((int) player.field_70165_t >> 4, (int) player.field_70161_v >> 4);
        targetServer.func_72866_a(player, false);
        player.field_71135_a.func_147364_a(x, y, z, player.field_70177_z, player.field_70125_A);
        player.field_71134_c.func_73080_a(targetServer);
        player.field_71133_b.func_71203_ab().func_72354_b(player, targetServer);
        player.field_71133_b.func_71203_ab().func_72385_f(player);

        // Запускаем событие смены измерения
        FMLCommonHandler.instance().firePlayerChangedDimensionEvent(player, currentDim, worldId);

        player.func_70634_a(x, y, z);
        player.func_70012_b(x, y, z, yaw, pitch);
    }
}
