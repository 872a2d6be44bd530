/*
 * Builds the compressed infusion matrix screen from three groups: upgrade slots, one input slot
 * per coordinate in a centre-and-ring table, and one output slot to the right. The player
 * inventory sits below at a fixed point for every tier. Lock state is not stored here. The helper
 * comes from the tile, so the container only forwards the tile's locked-slot state.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.thaumcraft;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.containers.IContainerLockedState;
import su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft.TileCompressedInfusionMatrix;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;

public class ContainerCompressedInfusionMatrix extends ContainerBase<TileCompressedInfusionMatrix>
    implements IContainerLockedState<TileCompressedInfusionMatrix> {

    private static final Cords.Cord PLAYER_INV = new Cords.Cord(27, 187);
    /**
     * Seventeen positions. The first, (79, 86), is the centre. The other sixteen circle it
     * clockwise on screen, starting at the top with (79, 16), reaching the right side at (149,
     * 85), the bottom at (79, 156) and the left side at (9, 85).
     */
    public static Cords.Cord[] INPUT_SLOTS_INV;
    private static final Cords.Cord OUTPUT_SLOT_INV = new Cords.Cord(191, 85);

    public ContainerCompressedInfusionMatrix(EntityPlayer player, TileCompressedInfusionMatrix base) {
        super(player, base);
    }

    static {
        INPUT_SLOTS_INV = new Cords.Cord[] { Cords.Cord.of(79, 86), Cords.Cord.of(79, 16), Cords.Cord.of(104, 25),
            Cords.Cord.of(129, 35), Cords.Cord.of(139, 60), Cords.Cord.of(149, 85), Cords.Cord.of(139, 111),
            Cords.Cord.of(129, 136), Cords.Cord.of(104, 146), Cords.Cord.of(79, 156), Cords.Cord.of(54, 146),
            Cords.Cord.of(29, 136), Cords.Cord.of(19, 111), Cords.Cord.of(9, 85), Cords.Cord.of(19, 60),
            Cords.Cord.of(29, 35), Cords.Cord.of(54, 25) };
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
        // Upgrade slots are placed first, so the input and output slots come after them in the
        // slot list.
        placeSlots(INPUT_SLOTS_INV, tile.getInputSlots(), false);
        placeSlots(OUTPUT_SLOT_INV, tile.getOutputSlots(), 1, false);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV;
    }

    @Override
    public LockedSlotsHelper getHelper() {
        return tile.getHelper();
    }
}
