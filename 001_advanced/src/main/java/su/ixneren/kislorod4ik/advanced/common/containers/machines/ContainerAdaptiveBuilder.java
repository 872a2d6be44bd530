/*
 * Lays out the adaptive builder screen. Twenty input slots are placed at individual positions
 * around a ring, with one output slot to the right of the ring and the player inventory below.
 * Positions are fixed and the tier is not used.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.machines;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.adaptivebuilder.TileAdaptiveBuilder;

public class ContainerAdaptiveBuilder extends ContainerBase<TileAdaptiveBuilder> {
    private static final Cords.Cord PLAYER_INV = Cords.Cord.of(48, 187);
    /**
     * Filled in the static block with 20 positions, one per input slot.
     */
    private static final Cords.Cord[] INPUT_SLOTS_INV;
    private static final Cords.Cord OUTPUT_SLOT_INV = Cords.Cord.of(233, 85);

    static {
        // The positions walk clockwise around a loop. They start at the top pair (101, 13) and
        // (119, 13), go down the right side at x 189, across the bottom at y 159, up the left side
        // at x 13, and end at (83, 13), next to the first entry.
        INPUT_SLOTS_INV = new Cords.Cord[]{
            Cords.Cord.of(101, 13), Cords.Cord.of(119, 13), Cords.Cord.of(144, 33),
            Cords.Cord.of(169, 43), Cords.Cord.of(189, 68), Cords.Cord.of(189, 86), Cords.Cord.of(189, 104), Cords.Cord.of(169, 129),
            Cords.Cord.of(144, 139), Cords.Cord.of(119, 159), Cords.Cord.of(101, 159), Cords.Cord.of(83, 159), Cords.Cord.of(58, 139), Cords.Cord.of(33, 129),
            Cords.Cord.of(13, 104), Cords.Cord.of(13, 86), Cords.Cord.of(13, 68), Cords.Cord.of(33, 43), Cords.Cord.of(58, 33), Cords.Cord.of(83, 13)
        };
    }
    public ContainerAdaptiveBuilder(EntityPlayer player, TileAdaptiveBuilder base) {
        super(player, base);
    }

    /**
     * Upgrades are placed first. The inputs then use the per-position overload with the coordinate
     * array, and the output is a single slot.
     */
    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
        placeSlots(INPUT_SLOTS_INV, tile.getInputSlots(), false);
        placeSlots(OUTPUT_SLOT_INV, tile.getOutputSlots(), 1, false);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV;
    }
}
