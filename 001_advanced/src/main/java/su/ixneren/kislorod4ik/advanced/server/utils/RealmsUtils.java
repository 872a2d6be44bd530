/*
 * Decides whether a player counts as a realm member, letting everyone through when the realms
 * service is absent or the world carries no realm id. The World overloads take the realm id from
 * func_72912_H().func_76065_j() and the player's id from func_110124_au.
 */
package su.ixneren.kislorod4ik.advanced.server.utils;

import java.util.UUID;

import lombok.experimental.UtilityClass;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;

@UtilityClass
public class RealmsUtils {

    public static boolean playerIsMember(UUID realmUUID, UUID uuid) {
        return !MetaWorldsUtils.hasMetaWorlds() || MetaWorldsUtils.isRealmMember(realmUUID, uuid);
    }

    public static boolean playerIsMember(World world, UUID uuid) {
        // Any world whose value makes MiscUtils.parseUUID return null is treated as having no
        // realm, so membership is granted.
        UUID realmUUID = MiscUtils.parseUUID(world.func_72912_H().func_76065_j());
        if (realmUUID == null)
            return true;

        return playerIsMember(realmUUID, uuid);
    }

    public static boolean playerIsMember(World world, EntityPlayer player) {
        return playerIsMember(world, player.func_110124_au());
    }

    public static boolean playerIsMember(UUID realmUUID, EntityPlayer player) {
        return playerIsMember(realmUUID, player.func_110124_au());
    }

}
