/*
 * Lays out a generic machine screen: upgrade slots, then input, output and discharge slots. Each
 * block is anchored at a position picked by an overridable getter, so subclasses can move one
 * block or replace the whole layout.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.machines;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;

public class ContainerMachine<Tile extends TileMachine<?>> extends ContainerBase<Tile> {
    /**
     * Slots per row for the input and output blocks; the discharge block is placed one per row.
     */
    protected static final int amountSlotsInLine = 3;

    public ContainerMachine(EntityPlayer player, Tile tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();

        placeSlots(getInputCord(tier), tile.inputSlots, amountSlotsInLine, true);
        placeSlots(getOutputCord(tier), tile.outputSlots, amountSlotsInLine, true);
        placeSlots(getDischargeCord(tier), tile.dischargeSlot, 1, true);
    }

    protected Cords.Cord getInputCord(int tier) {
        // tier indexes the table directly, so it must be within MACHINE_INPUT's bounds or this
        // throws.
        return Cords.MACHINE_INPUT[tier];
    }

    protected Cords.Cord getOutputCord(int tier) {
        return Cords.MACHINE_OUTPUT[tier];
    }

    protected Cords.Cord getDischargeCord(int tier) {
        return Cords.MACHINE_CHARGE;
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.MACHINE_INV;
    }
}
