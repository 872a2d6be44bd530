/*
 * Builds the screen for TileBaseMT tiles whose layout depends on playerTier, which indexes the
 * MT_UPGRADE, MT_INPUT, MT_OUTPUT and MT_INV arrays in Cords. addAdditionalSlots adds upgrade,
 * then input, then output slots, and each step calls a protected method that subclasses can
 * override to move or reshape that group.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.mts;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.mts.TileBaseMT;

public class ContainerMT<Tile extends TileBaseMT<?>> extends ContainerBase<Tile> {

    public ContainerMT(EntityPlayer player, Tile tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int playerTier) {
        // This order fixes the slot order: upgrade slots come first, then inputs, then outputs.
        addUpgradeSlots(playerTier);
        addInputSlots(playerTier);
        addOutputSlots(playerTier);
    }

    protected void addInputSlots(int playerTier) {
        placeSlots(getCordInputSlots(playerTier), tile.inputSlots, getAmountSlotsInLine(playerTier));
    }

    protected void addOutputSlots(int playerTier) {
        placeSlots(getCordOutputSlots(playerTier), tile.outputSlots, getAmountSlotsInLine(playerTier));
    }

    protected void addUpgradeSlots(int playerTier) {
        // The upgrade slots stand in a single column, one to a line.
        placeSlots(Cords.MT_UPGRADE[playerTier], tile.upgradeSlots, 1);
    }

    protected Cords.Cord getCordInputSlots(int playerTier) {
        return Cords.MT_INPUT[playerTier];
    }

    protected Cords.Cord getCordOutputSlots(int playerTier) {
        return Cords.MT_OUTPUT[playerTier];
    }

    protected int getAmountSlotsInLine(int playerTier) {
        // Tier 1 gives 4 slots per line, tier 2 gives 2, and every other tier, including 0 and 3,
        // gives 1.
        return playerTier == 1? 4 : playerTier == 2? 2 : 1;
    }

    @Override
    protected Cords.Cord getCordInvSlots(int playerTier) {
        // A tier outside the bounds of MT_INV throws ArrayIndexOutOfBoundsException, and the same
        // holds for the other Cords arrays indexed here.
        return Cords.MT_INV[playerTier];
    }

}
