package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.kislorod4ik.advanced.common.containers.IContainerLockedState;

/**
 * Remembers or clears the recipe of the machine whose locked-state screen the player has open.
 */
@ElegantPacket
public class C2STileEntityLockedState implements ClientToServerPacket {

    @Override
    public void onReceive(EntityPlayerMP player) {
        // No position is sent. The edit goes to the tile of the open locked-state screen and is
        // skipped when that tile is null.
        if (player.field_71070_bA instanceof IContainerLockedState<?> container && container.getTile() != null) {
            container.getHelper().toggleLockedState(container.getTile());
            // Marked dirty so the remembered recipe is saved.
            container.getTile().func_70296_d();
        }
    }
}
