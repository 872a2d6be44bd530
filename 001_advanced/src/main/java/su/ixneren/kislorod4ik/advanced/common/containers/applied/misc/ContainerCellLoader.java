/*
 * Container for the cell loader screen: it places the tile's input and resource slots at corners
 * kept in this class, and the player inventory at (10, 87).
 */
package su.ixneren.kislorod4ik.advanced.common.containers.applied.misc;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileCellLoader;

public class ContainerCellLoader extends ContainerBase<TileCellLoader> {

    /**
     * These three positions are fixed here rather than in Cords, and the tier passed to the
     * overrides does not change them.
     */
    private static final Cords.Cord PLAYER_INV = Cords.Cord.of(10, 87);
    private static final Cords.Cord INPUT_SLOTS = Cords.Cord.of(9, 17);
    private static final Cords.Cord RESOURCE_SLOTS = Cords.Cord.of(75, 35);

    public ContainerCellLoader(EntityPlayer player, TileCellLoader base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // Input slots are placed before resource slots, each from its own corner: input at (9,
        // 17), resource at (75, 35).
        placeSlots(INPUT_SLOTS, ((TileCellLoader) tile).getInputSlots(), 3, true);
        placeSlots(RESOURCE_SLOTS, tile.getResourceSlots(), 1, true);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV;
    }
}
