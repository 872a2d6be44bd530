/*
 * Lays out the machine-line centrifuge screen. It places upgrade slots, a single-column input at
 * the left, an output block three slots wide to its right, and the player inventory below. The
 * positions are fixed regardless of tier.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.machines;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileCentrifuge;

public class ContainerCentrifuge extends ContainerMachine<TileCentrifuge> {
    private static final Cords.Cord PLAYER_INV_SLOTS = new Cords.Cord(10, 89) ;
    private static final Cords.Cord INPUT_SLOTS = new Cords.Cord(30, 37);
    private static final Cords.Cord OUTPUT_SLOTS = new Cords.Cord(102, 19);
    public ContainerCentrifuge(EntityPlayer player, TileCentrifuge tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
        placeSlots(getInputCord(tier), tile.inputSlots, 1,  false);
        // The outputs are placed 3 per row, starting at (102, 19), higher than the input at y 37.
        placeSlots(getOutputCord(tier), tile.outputSlots, 3,  false);
    }

    /**
     * Returned for every tier, matching the output origin used above.
     */
    @Override
    protected Cords.Cord getOutputCord(int tier) {
        return OUTPUT_SLOTS;
    }

    @Override
    protected Cords.Cord getInputCord(int tier) {
        return INPUT_SLOTS;
    }

    /**
     * The inventory starts at (10, 89), lower than the 81 used by the electrolyzer and fluid
     * screens.
     */
    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV_SLOTS;
    }
}
