/*
 * Lays out the solar panel combiner screen. Upgrade slots come first, then the tile's panel slots,
 * then its charge slots, each at its own origin in Cords; the player inventory goes at the
 * combiner inventory origin.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.panels;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.TileCombinerSolarPanels;

public class ContainerCombinerSolarPanels extends ContainerBase<TileCombinerSolarPanels> {

    public ContainerCombinerSolarPanels(EntityPlayer player, TileCombinerSolarPanels tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int playerTier) {
        processUpgradeSlots();
        // Both the panel and charge groups are laid out nine to a line.
        placeSlots(Cords.SOLAR_COMBINER_SLOTS_PANELS, tile.panelsSlots, 9);
        placeSlots(Cords.SOLAR_COMBINER_SLOTS_CHARGE, tile.chargeSlots, 9);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int playerTier) {
        return Cords.SOLAR_COMBINER_INV;
    }
}
