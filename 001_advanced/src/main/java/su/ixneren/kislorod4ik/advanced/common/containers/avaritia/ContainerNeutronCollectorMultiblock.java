/*
 * Container for the multiblock neutron collector. Unlike ContainerNeutronCollector, it handles no
 * upgrade slots and keeps its positions in this class: the input group at (99, 20), the outputs at
 * (18, 57) and the player inventory at (27, 150).
 */
package su.ixneren.kislorod4ik.advanced.common.containers.avaritia;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.multiblock.TileNeutronCollector;

public class ContainerNeutronCollectorMultiblock extends ContainerBase<TileNeutronCollector> {

    private static final Cords.Cord PLAYER_INV_SLOTS = new Cords.Cord(27, 150);
    private static final Cords.Cord INPUT_SLOTS = new Cords.Cord(99, 20);
    private static final Cords.Cord OUTPUT_SLOTS = new Cords.Cord(18, 57);

    public ContainerNeutronCollectorMultiblock(EntityPlayer player, TileNeutronCollector base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // Both groups pass false as the last argument, the same flag the level maintainer and the
        // stabilizer pass.
        placeSlots(INPUT_SLOTS, tile.getInputSlots(), 1, false);
        placeSlots(OUTPUT_SLOTS, tile.getOutputSlots(), 10, false);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV_SLOTS;
    }

}
