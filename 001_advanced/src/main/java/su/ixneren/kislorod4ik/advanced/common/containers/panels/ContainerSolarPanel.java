/*
 * Lays out the solar panel screen using the same charge-slot origin and inventory origin as
 * ContainerEnergyStorage, placing the charge slots held by base ten to a line; unlike the
 * combiner, it adds no upgrade slots.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.panels;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.TileSolarPanel;

public class ContainerSolarPanel extends ContainerBase<TileSolarPanel> {

    public ContainerSolarPanel(EntityPlayer player, TileSolarPanel tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int playerTier) {
        placeSlots(Cords.ENERGY_STORAGE_SLOTS_CHARGE, base.chargeSlots, 10);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int playerTier) {
        return Cords.ENERGY_STORAGE_INV;
    }
}
