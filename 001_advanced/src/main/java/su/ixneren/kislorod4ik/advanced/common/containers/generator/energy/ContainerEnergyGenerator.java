/*
 * Lays out the slots for energy generator screens. The tile's charge slots go at the position that
 * getChargeSlotsCords returns, and the player inventory goes at DEFAULT_INV. Subclasses can move
 * either one by overriding its getter. Geothermal and solid subclasses add their own slots after
 * calling super.addAdditionalSlots.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.generator.energy;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;

public class ContainerEnergyGenerator extends ContainerBase<TileEnergyGenerator> {
    public static final Cords.Cord DEFAULT_INV = new Cords.Cord(27, 93);
    public static final Cords.Cord DEFAULT_CHARGE_SLOTS = new Cords.Cord(27, 40);

    public ContainerEnergyGenerator(EntityPlayer player, TileEnergyGenerator base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        placeSlots(getChargeSlotsCords(), tile.getChargeSlots(), 9, false);
    }

    /**
     * This is overridable so a subclass can move the charge row without rewriting
     * addAdditionalSlots.
     */
    public Cords.Cord getChargeSlotsCords() {
        return DEFAULT_CHARGE_SLOTS;
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return DEFAULT_INV;
    }
}
