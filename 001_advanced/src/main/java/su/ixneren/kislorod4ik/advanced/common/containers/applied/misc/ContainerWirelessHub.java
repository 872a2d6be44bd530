/*
 * Container for the wireless hub screen: it adds no slots from the tile and only sets the player
 * inventory position, (22, 153).
 */
package su.ixneren.kislorod4ik.advanced.common.containers.applied.misc;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileWirelessHub;

public class ContainerWirelessHub extends ContainerBase<TileWirelessHub> {

    private static final Cords.Cord PLAYER_INV = Cords.Cord.of(22, 153);

    public ContainerWirelessHub(EntityPlayer player, TileWirelessHub base) {
        super(player, base);
    }

    /**
     * The body is empty, so no tile slots are placed, whatever the tier.
     */
    @Override
    protected void addAdditionalSlots(int tier) {
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV;
    }
}
