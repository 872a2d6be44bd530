/*
 * Lays out the geothermal generator screen. It keeps the inherited charge slots but moves them to
 * (27, 54), and moves the player inventory to (27, 107). It then adds one fluid slot at (63, 17)
 * and one output slot at (117, 17).
 */
package su.ixneren.kislorod4ik.advanced.common.containers.generator.energy;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.TileEnergyGeothermalGenerator;

public class ContainerGeothermalEnergyGenerator extends ContainerEnergyGenerator {
    private static final Cords.Cord CHARGE_SLOTS = new Cords.Cord(27, 54);

    private static final Cords.Cord PLAYER_INV = new Cords.Cord(27, 107);

    public ContainerGeothermalEnergyGenerator(EntityPlayer player, TileEnergyGeothermalGenerator base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // The parent places the charge slots through getChargeSlotsCords, so the override below
        // decides where they land.
        super.addAdditionalSlots(tier);

        // The cast holds because the constructor accepts only a TileEnergyGeothermalGenerator.
        placeSlots(Cords.Cord.of(63, 17), ((TileEnergyGeothermalGenerator) tile).getFluidSlots(), 1, false);
        placeSlots(Cords.Cord.of(117, 17), tile.getOutputSlots(), 1, false);
    }

    @Override
    public Cords.Cord getChargeSlotsCords() {
        return CHARGE_SLOTS;
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV;
    }
}
