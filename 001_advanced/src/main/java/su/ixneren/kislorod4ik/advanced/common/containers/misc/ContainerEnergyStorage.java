/*
 * Lays out the container for an energy storage tile: the charge slots held by base go at the
 * energy-storage charge origin, and the player inventory goes at the energy-storage inventory
 * origin.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.misc;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileEnergyStorage;

public class ContainerEnergyStorage extends ContainerBase<TileEnergyStorage> {

    public ContainerEnergyStorage(EntityPlayer player, TileEnergyStorage tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int playerTier) {
        // Ten is passed in the place where ContainerMT passes its slots-per-line count, so the
        // charge slots are laid out ten to a line.
        placeSlots(Cords.ENERGY_STORAGE_SLOTS_CHARGE, base.chargeSlots, 10);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int playerTier) {
        return Cords.ENERGY_STORAGE_INV;
    }

}
