/*
 * Builds the fluid converter screen with only upgrade slots and the player inventory. It reports
 * null input and output positions because it places no item slots of either kind.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.machines;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileFluidConverter;

public class ContainerFluidConverter extends ContainerMachine<TileFluidConverter> {
    private static final Cords.Cord PLAYER_INV_SLOTS = new Cords.Cord(10, 81) ;

    public ContainerFluidConverter(EntityPlayer player, TileFluidConverter tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        // Only upgrade slots are added, since this container places no item input or output slots.
        processUpgradeSlots();
    }

    /**
     * Null for both cords, matching the absence of input and output slots.
     */
    @Override
    protected Cords.Cord getOutputCord(int tier) {
        return null;
    }

    @Override
    protected Cords.Cord getInputCord(int tier) {
        return null;
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV_SLOTS;
    }
}
