/*
 * The container for the inferal oven screen. It places the tile's thaum cell, upgrade and input
 * slots at Cords positions.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.inferal;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.inferal.TileInferalOven;

public class ContainerInferalOven extends ContainerBase <TileInferalOven> {

    public ContainerInferalOven(EntityPlayer player, TileInferalOven tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        placeSlots(Cords.INFERAL_OVEN_CELL, tile.thaumCellSlots,      1);
        placeSlots(Cords.INFERAL_OVEN_UPGRADE, tile.upgradeSlots,     1);
        // The input layout is chosen by tier from INFERAL_OVEN_INPUT, while the cell and upgrade
        // positions stay the same for all tiers.
        placeSlots(Cords.INFERAL_OVEN_INPUT[tier], tile.inputSlots,   3, true);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        // The player inventory sits in the same place at every tier.
        return Cords.INFERAL_OVEN_INV;
    }
}
