/*
 * Lays out the basic luck changer screen entirely from shared Cords constants, with no dependence
 * on tier. It places the upgrade and module slots, then input and output grids 10 wide, then the
 * player inventory.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.luckchanger;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.luckchanger.TileLuckChanger;

public class ContainerLuckChanger extends ContainerBase<TileLuckChanger> {
    /**
     * Row width for the input and output grids, narrower than the 12 of the advanced luck changer.
     */
    private static final int amountSlotsInLine = 10;
    public ContainerLuckChanger(EntityPlayer player, TileLuckChanger tile) {
        super(player, tile);
    }

    /**
     * Upgrade and module slots are placed before the grids, one per row. Upgrades go through
     * placeSlots directly, not processUpgradeSlots.
     */
    @Override
    protected void addAdditionalSlots(int tier) {
        placeSlots(Cords.LUCKY_CHANGER_UPGRADE, tile.upgradeSlots, 1);
        placeSlots(Cords.LUCKY_CHANGER_MODULE, tile.luckModule, 1);

        placeSlots(Cords.LUCKY_CHANGER_INPUT, tile.inputSlots, amountSlotsInLine);
        placeSlots(Cords.LUCKY_CHANGER_OUTPUT, tile.outputSlots, amountSlotsInLine);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.LUCKY_CHANGER_INV;
    }
}
