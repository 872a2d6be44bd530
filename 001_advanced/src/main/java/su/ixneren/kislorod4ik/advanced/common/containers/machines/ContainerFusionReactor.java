/*
 * Builds the fusion reactor screen directly on ContainerBase. It places upgrade slots, then an
 * input column at the left edge and an output column at the right, with the player inventory
 * below. The tier is ignored throughout.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.machines;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.fusionreactor.TileFusionReactor;

public class ContainerFusionReactor extends ContainerBase<TileFusionReactor> {
    private static final Cords.Cord PLAYER_INV = Cords.Cord.of(10, 81);
    private static final Cords.Cord INPUTS_SLOTS = Cords.Cord.of(10, 33);
    private static final Cords.Cord OUTPUT_SLOTS = Cords.Cord.of(154, 33);

    public ContainerFusionReactor(EntityPlayer player, TileFusionReactor base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
        // Inputs at x 10 and outputs at x 154 share row 33, one slot per row.
        placeSlots(INPUTS_SLOTS, tile.getInputSlots(), 1, false);
        placeSlots(OUTPUT_SLOTS, tile.getOutputSlots(), 1, false);
    }

    /**
     * The inventory always starts at (10, 81), whatever the tier.
     */
    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV;
    }
}
