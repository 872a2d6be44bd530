/*
 * Handles a client request to clear one input tank of the neutronium stabilizer whose container
 * the player has open. After the tank is emptied, the tile is flagged as changed.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;
import net.minecraft.entity.player.EntityPlayerMP;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.stabilizer.TileNeutroniumStabilizer;

@ElegantPacket
@Value
public class C2SNeutroniumStabilizer implements ClientToServerPacket {
    int tankID;

    /**
     * Empties input tank 0 or 1 of the open neutronium stabilizer.
     */
    public void onReceive(EntityPlayerMP player) {
        // Both checks must pass: the open container must be a ContainerBase, and its tile must be
        // a TileNeutroniumStabilizer. Otherwise the packet is ignored.
        if (player.field_71070_bA instanceof ContainerBase<?> container
            && container.tile instanceof TileNeutroniumStabilizer stabilizer) {
            if (tankID == 0) stabilizer.getFirstInputTank().setFluid(null);
            else if (tankID == 1) stabilizer.getSecondInputTank().setFluid(null);
            else return;
            // A tankID other than 0 or 1 returns before this call, so nothing is emptied or
            // flagged.
            stabilizer.func_70296_d();
        }
    }
}
