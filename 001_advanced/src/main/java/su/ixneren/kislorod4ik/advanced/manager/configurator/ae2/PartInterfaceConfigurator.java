/*
 * Maker bound to AE2 cable-bus tiles, on which an interface sits as a part instead of being a tile
 * of its own. It keeps a partInterface field and a helper that ray-traces the block in front of
 * the player.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.ae2;

import appeng.parts.misc.PartInterface;
import appeng.tile.networking.TileCableBus;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class PartInterfaceConfigurator extends BaseInterfaceConfigurator<TileCableBus> {
    /**
     * The manager holds one instance of each maker, so whatever is stored here is shared by every
     * player.
     */
    private PartInterface partInterface;

    public PartInterfaceConfigurator() {
        super(TileCableBus.class);
    }

    /**
     * Traces from eye height (feet y plus eye height) along the look vector for 5 blocks without
     * stopping at liquids; the result is null when no block is hit in that range.
     */
    private MovingObjectPosition getBlockRayTrace(EntityPlayer player) {
        Vec3 eyePosition = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3 lookVec = player.func_70040_Z();

        double distance = 5.0;
        Vec3 targetPosition = eyePosition.func_72441_c(
                lookVec.field_72450_a * distance,
                lookVec.field_72448_b * distance,
                lookVec.field_72449_c * distance
        );

        World world = player.field_70170_p;
        return world.func_72901_a(eyePosition, targetPosition, false);
    }
}
