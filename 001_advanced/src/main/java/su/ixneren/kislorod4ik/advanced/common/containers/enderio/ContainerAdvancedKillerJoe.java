/*
 * Places the advanced Killer Joe screen's slots: an input group anchored at (82, 17) passed 1, and
 * an output group at (10, 42) passed 9. The player inventory sits at (10, 136), and both tile
 * groups pass false as their final argument.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.enderio;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.enderio.TileAdvancedKillerJoe;

public class ContainerAdvancedKillerJoe extends ContainerBase<TileAdvancedKillerJoe> {
    /**
     * Built with the Cord constructor rather than Cord.of, as in some other containers here.
     */
    private static final Cords.Cord PLAYER_INV_SLOTS = new Cords.Cord(10, 136),
            INPUT_SLOTS = new Cords.Cord(82, 17),
            OUTPUT_SLOTS = new Cords.Cord(10, 42);

    public ContainerAdvancedKillerJoe(EntityPlayer player, TileAdvancedKillerJoe tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        placeSlots(
                INPUT_SLOTS,
                tile.getInputSlots(),
                1,
                false
        );
        placeSlots(
                OUTPUT_SLOTS,
                tile.getOutputSlots(),
                9,
                false
        );
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV_SLOTS;
    }
}
