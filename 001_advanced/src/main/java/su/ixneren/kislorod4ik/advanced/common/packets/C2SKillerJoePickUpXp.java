package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.enderio.TileAdvancedKillerJoe;

/**
 * Gives the player all the experience in the XP tank of the open Killer Joe and empties the tank.
 * The screen counts the tank amount as experience points, so the same amount is given.
 */
@ElegantPacket
public class C2SKillerJoePickUpXp implements ClientToServerPacket {

    @Override
    public void onReceive(EntityPlayerMP player) {
        // The packet acts only while the player has a Killer Joe screen open.
        if (player.field_71070_bA instanceof ContainerBase<?> container
            && container.tile instanceof TileAdvancedKillerJoe killerJoe) {
            FluidTank tank = killerJoe.getXpTank();
            // A missing or empty tank does nothing, and nothing is marked dirty.
            if (tank == null || tank.getFluidAmount() <= 0) return;
            int amount = tank.getFluidAmount();
            // The tank is drained before the experience is given, so the same amount cannot be
            // handed out twice.
            tank.drain(amount, true);
            player.func_71023_q(amount);
            killerJoe.func_70296_d();
        }
    }
}
