/*
 * Container for the single-block neutron collector screen: upgrade slots, then the tile's output
 * slots, then the player inventory, all at positions from Cords.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.avaritia;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.TileNeutronCollector;

public class ContainerNeutronCollector extends ContainerBase<TileNeutronCollector> {

    public ContainerNeutronCollector(EntityPlayer player, TileNeutronCollector base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // As in the other machine containers here, upgrade slots are handled before the output
        // group is placed.
        processUpgradeSlots();
        placeSlots(Cords.NEUTRON_COLLECTOR_OUTPUT, tile.getOutputSlots(), 10);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.NEUTRON_COLLECTOR_INV;
    }

}
