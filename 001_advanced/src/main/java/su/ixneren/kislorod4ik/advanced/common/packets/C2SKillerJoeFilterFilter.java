/*
 * Server side of a button on the Killer Joe screen. The packet carries no data, so the server
 * reaches the machine through the container the sender has open and flips its equipment filter.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.enderio.TileAdvancedKillerJoe;

/**
 * Toggles the equipment filter of the Killer Joe whose screen the player has open.
 */
@ElegantPacket
public class C2SKillerJoeFilterFilter implements ClientToServerPacket {

    @Override
    public void onReceive(EntityPlayerMP player) {
        // When any other screen is open the packet is dropped and nothing changes.
        if (player.field_71070_bA instanceof ContainerBase<?> container
            && container.tile instanceof TileAdvancedKillerJoe killerJoe) {
            killerJoe.setItemFiltered(!killerJoe.isItemFiltered());
            killerJoe.func_70296_d();
        }
    }
}
