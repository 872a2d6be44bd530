/*
 * Adds only the distributor's upgrade slots, anchored at (83, 42) through the two-argument
 * placeSlots. The player inventory position comes from the network energy configuration instead of
 * a constant.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.energynet;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileEnergyDistributor;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.NetEnergyConfig;

public class ContainerEnergyDistributor extends ContainerBase<TileEnergyDistributor> {
    public ContainerEnergyDistributor(EntityPlayer player, TileEnergyDistributor base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        placeSlots(Cords.Cord.of(83, 42), tile.getUpgradeSlots());
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
       // Read from NetEnergyConfig.GUI on every call, so the inventory follows whatever position
       // the config holds when the container is built.
       return NetEnergyConfig.GUI.posInv;
    }
}
