/*
 * Lays out the lucky box breaker screen with fixed positions that ignore tier. It uses the same
 * coordinates and row width as the advanced luck changer: input and output grids 12 wide, a module
 * slot and an upgrade column on the right, and the player inventory at the bottom.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.luckybreaker;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.luckyboxbreaker.TileLuckyBoxBreaker;

public class ContainerLuckyBoxBreaker extends ContainerBase<TileLuckyBoxBreaker> {
    /**
     * Module slot at x 239, below the upgrade column that starts at (239, 9).
     */
    private static final Cords.Cord LUCKY_CHANGER_MODULE = Cords.Cord.of(239, 117);
    private static final Cords.Cord INPUT_SLOTS = Cords.Cord.of(10, 16);
    private static final Cords.Cord OUTPUT_SLOTS = Cords.Cord.of(10, 133);
    private static final Cords.Cord UPGRADE_SLOTS = Cords.Cord.of(239, 9);
    private static final Cords.Cord PLAYER_INV = Cords.Cord.of(37, 254);
    /**
     * Row width for the input and output grids.
     */
    private static final int amountSlotsInLine = 12;
    public ContainerLuckyBoxBreaker(EntityPlayer player, TileLuckyBoxBreaker tile) {
        super(player, tile);
    }

    /**
     * Order of placement is input, output, module, upgrade. The upgrade slots are placed directly
     * rather than by processUpgradeSlots.
     */
    @Override
    protected void addAdditionalSlots(int tier) {
        placeSlots(INPUT_SLOTS, tile.inputSlots, amountSlotsInLine);
        placeSlots(OUTPUT_SLOTS, tile.outputSlots, amountSlotsInLine);
        placeSlots(LUCKY_CHANGER_MODULE, tile.luckModule, 1);
        placeSlots(UPGRADE_SLOTS, tile.upgradeSlots, 1);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV;
    }
}
