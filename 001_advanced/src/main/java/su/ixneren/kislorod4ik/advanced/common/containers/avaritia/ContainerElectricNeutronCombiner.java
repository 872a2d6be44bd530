/*
 * Container for the electric neutron combiner screen, with the same Cords positions and counts as
 * ContainerNeutronCombiner: upgrade slots, an input group, an output group, and the player
 * inventory at Cords.NEUTRON_COMBINER_INV.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.avaritia;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.TileElectricNeutronCombiner;

public class ContainerElectricNeutronCombiner extends ContainerBase<TileElectricNeutronCombiner> {

    public ContainerElectricNeutronCombiner(EntityPlayer player, TileElectricNeutronCombiner base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
        // The input group takes two numbers, 9 and 21, and the output group one, 10; both are
        // passed to placeSlots unchanged.
        placeSlots(Cords.NEUTRON_COMBINER_INPUT, tile.getInputSlots(), 9, 21);
        placeSlots(Cords.NEUTRON_COMBINER_OUTPUT, tile.getOutputSlots(), 10);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.NEUTRON_COMBINER_INV;
    }

}
