/*
 * Lays out the replicator screen by adding the shared upgrade slots, then the scanner input slots,
 * then the output slots, all taken from the tile; the player inventory goes at the replicator
 * inventory origin.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.misc;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileReplicator;

public class ContainerReplicator extends ContainerBase<TileReplicator> {

    public ContainerReplicator(EntityPlayer player, TileReplicator tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int playerTier) {
        // The upgrade slots are added before the scanner and output slots, so they come first in
        // this container's slot order.
        this.processUpgradeSlots();
        placeSlots(Cords.REPLICATOR_SCAN_INPUT, tile.scannerSlots);
        // The output slots are laid out six to a line; the scanner slots use placeSlots without a
        // line count.
        placeSlots(Cords.REPLICATOR_OUTPUT, tile.outputSlots, 6);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int playerTier) {
        return Cords.REPLICATOR_INV;
    }

}
