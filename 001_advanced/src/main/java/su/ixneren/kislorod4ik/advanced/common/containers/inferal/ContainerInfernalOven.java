/*
 * Builds the infernal oven's container layout: it processes the upgrade slots first, then places
 * the tile's input slots at coordinates chosen by level. The player inventory always sits at the
 * shared machine position, whatever the tier.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.inferal;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.inferal.TileInfernalOven;

public class ContainerInfernalOven extends ContainerBase<TileInfernalOven> {

    public ContainerInfernalOven(EntityPlayer player, TileInfernalOven tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int level) {
        processUpgradeSlots();
        placeSlots(Cords.INFERAL_OVEN_INPUT[level], tile.inputSlots, 3, true);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.MACHINE_INV;
    }
}
