/*
 * Container for the neutron combiner screen: upgrade slots, input and output groups, and the
 * player inventory, all at Cords positions shared with ContainerElectricNeutronCombiner.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.avaritia;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.TileNeutronCombiner;

public class ContainerNeutronCombiner extends ContainerBase<TileNeutronCombiner> {

    public ContainerNeutronCombiner(EntityPlayer player, TileNeutronCombiner base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
        // Changing these Cords constants or counts moves the slots in both combiner screens at
        // once.
        placeSlots(Cords.NEUTRON_COMBINER_INPUT, tile.getInputSlots(), 9, 21);
        placeSlots(Cords.NEUTRON_COMBINER_OUTPUT, tile.getOutputSlots(), 10);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.NEUTRON_COMBINER_INV;
    }

}
