/*
 * Sends the item amount typed into a cell loader screen to the server, which stores it on the
 * TileCellLoader behind the player's current container.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Getter;
import lombok.Setter;
import net.minecraft.entity.player.EntityPlayerMP;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileCellLoader;

@ElegantPacket
public class C2SCellLoader implements ClientToServerPacket {

    @Getter @Setter private int itemAmount = 0;

    /**
     * The serializer builds the packet with this empty constructor and then calls setItemAmount.
     */
    public C2SCellLoader() {}

    public C2SCellLoader(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    /**
     * Sets the item amount typed in the open cell loader screen.
     */
    public void onReceive(EntityPlayerMP player) {
        if (player.field_71070_bA instanceof ContainerBase<?> container
            && container.tile instanceof TileCellLoader loader) {
            // Negative amounts are clamped, so -5 is stored as 0; a packet arriving while another
            // container is open does nothing.
            loader.setItemCount(Math.max(0, itemAmount));
            loader.func_70296_d();
        }
    }
}
