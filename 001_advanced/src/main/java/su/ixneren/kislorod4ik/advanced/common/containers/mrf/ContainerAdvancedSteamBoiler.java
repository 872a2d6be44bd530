/*
 * Lays out the advanced steam boiler screen just as the bio reactor container does, with its input
 * slots starting further left at (10, 32). Upgrade slots are added first, then the input slots,
 * while the inherited input and output cords both return null.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.mrf;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.mrf.TileAdvancedSteamBoiler;

public class ContainerAdvancedSteamBoiler extends ContainerMachine<TileAdvancedSteamBoiler> {

    private static final Cords.Cord PLAYER_INV_SLOTS = new Cords.Cord(10, 115);

    private static final Cords.Cord INPUT_SLOTS = new Cords.Cord(10, 32);

    public ContainerAdvancedSteamBoiler(EntityPlayer player, TileAdvancedSteamBoiler tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int playerTier) {
        this.processUpgradeSlots();
        // Three slots to a line, with the same false flag passed to placeSlots as the bio reactor
        // container uses.
        this.placeSlots(INPUT_SLOTS, tile.getInputSlots(), 3, false);
    }

    @Override
    protected Cords.Cord getOutputCord(int tier) {
        return null;
    }

    /**
     * Returns null for every tier; the input slots are placed directly in addAdditionalSlots
     * instead.
     */
    @Override
    protected Cords.Cord getInputCord(int tier) {
        return null;
    }

    @Override
    protected Cords.Cord getCordInvSlots(int playerTier) {
        return PLAYER_INV_SLOTS;
    }
}
