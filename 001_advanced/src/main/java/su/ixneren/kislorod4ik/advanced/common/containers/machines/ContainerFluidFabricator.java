/*
 * Builds the fluid fabricator screen. It places upgrade slots and a single input column at (41,
 * 33), with no output slots, and the player inventory at (10, 81) for every tier.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.machines;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileFluidFabricator;

public class ContainerFluidFabricator extends ContainerMachine<TileFluidFabricator> {
    private static final Cords.Cord PLAYER_INV_SLOTS = new Cords.Cord(10, 81) ;
    private static final Cords.Cord INPUT_SLOTS = new Cords.Cord(41, 33);
    public ContainerFluidFabricator(EntityPlayer player, TileFluidFabricator tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
        // The input position comes from getInputCord, so the reported and placed positions agree.
        // A width of 1 gives a single column.
        placeSlots(getInputCord(tier), tile.inputSlots, 1,  false);
    }

    /**
     * Null because this container places no output slots.
     */
    @Override
    protected Cords.Cord getOutputCord(int tier) {
        return null;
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
