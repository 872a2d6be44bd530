/*
 * Lays out the advanced electrolyzer screen on top of ContainerMachine. It places upgrade slots,
 * then one input column and one output column at fixed positions, with the player inventory below.
 * The input and output positions come from its own getInputCord and getOutputCord overrides, so
 * placement and reported positions stay the same.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.machines;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileAdvancedElectrolyzer;

public class ContainerAdvancedElectrolyzer extends ContainerMachine<TileAdvancedElectrolyzer> {
    private static final Cords.Cord PLAYER_INV_SLOTS = new Cords.Cord(10, 81) ;
    private static final Cords.Cord INPUT_SLOTS = new Cords.Cord(28, 27);
    private static final Cords.Cord OUTPUT_SLOTS = new Cords.Cord(136, 27);
    public ContainerAdvancedElectrolyzer(EntityPlayer player, TileAdvancedElectrolyzer tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
        // Fetching the positions through the overrides keeps these slots where getInputCord and
        // getOutputCord say they are. A width of 1 makes each group a single column.
        placeSlots(getInputCord(tier), tile.inputSlots, 1,  false);
        placeSlots(getOutputCord(tier), tile.outputSlots, 1,  false);
    }

    /**
     * The tier is ignored, and every tier gets (136, 27).
     */
    @Override
    protected Cords.Cord getOutputCord(int tier) {
        return OUTPUT_SLOTS;
    }

    @Override
    protected Cords.Cord getInputCord(int tier) {
        return INPUT_SLOTS;
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV_SLOTS;
    }
}
