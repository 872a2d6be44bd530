/*
 * Sets up the oil refinery screen with only the upgrade slots and the player inventory at (10,
 * 81). It places no input, output or discharge item slots, so its own layout never reads the null
 * coordinate getters.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.machines;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileRefineryOil;

public class ContainerRefineryOil extends ContainerMachine<TileRefineryOil> {

    private static final Cords.Cord PLAYER_INV_SLOTS = new Cords.Cord(10, 81);

    public ContainerRefineryOil(EntityPlayer player, TileRefineryOil tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
    }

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
