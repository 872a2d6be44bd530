/*
 * Lays out the slot grid shared by the mod-combiner solar panel screens: upgrade slots first, then
 * nine panel slots, nine charge slots and one special output slot, each at a fixed coordinate.
 * Subclasses can move the charge slots, the special output slot and the player inventory by
 * overriding the three coordinate getters. The panel grid always stays at the shared position.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.panels.modscombiner;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner.TileAbstractModsCombinerSolarPanels;

public abstract class ContainerAbstractModsCombinerSolarPanels<T extends TileAbstractModsCombinerSolarPanels<T>>
    extends ContainerBase<T> {

    public ContainerAbstractModsCombinerSolarPanels(EntityPlayer player, T tileEntity) {
        super(player, tileEntity);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
        placeSlots(Cords.SOLAR_COMBINER_SLOTS_PANELS, tile.panelsSlots, 9);
        placeSlots(getChargeSlots(), tile.chargeSlots, 9);
        placeSlots(getSpecialOutputSlot(), tile.specialOutputSlot, 1);
    }

    protected Cords.Cord getChargeSlots() {
        return Cords.SOLAR_COMBINER_SLOTS_CHARGE;
    }

    protected Cords.Cord getSpecialOutputSlot() {
        return Cords.SOLAR_COMBINER_SPECIAL_OUTPUT_SLOT;
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.MODS_SOLAR_COMBINER_INV;
    }
}
