/*
 * Lays out the cobblestone generator screen. It handles the upgrade slots, lays out the output
 * slots from Cords.COBBLESTONE_GENERATOR_OUTPUT, and puts the player inventory at
 * Cords.COBBLESTONE_GENERATOR_INV.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.generator.resource;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.resource.TileCobblestoneGenerator;

public class ContainerCobblestoneGenerator extends ContainerBase<TileCobblestoneGenerator> {

    public ContainerCobblestoneGenerator(EntityPlayer player, TileCobblestoneGenerator base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // The upgrade slots are processed before the output slots are placed.
        processUpgradeSlots();

        placeSlots(Cords.COBBLESTONE_GENERATOR_OUTPUT, tile.getOutputSlots(), 9, true);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.COBBLESTONE_GENERATOR_INV;
    }
}
