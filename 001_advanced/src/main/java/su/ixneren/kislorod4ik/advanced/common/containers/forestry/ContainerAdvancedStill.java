/*
 * Extends ContainerMachine for the advanced still but adds only what processUpgradeSlots adds.
 * Both machine slot anchors return null, and the player inventory sits at (10, 81).
 */
package su.ixneren.kislorod4ik.advanced.common.containers.forestry;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.TileAdvancedStill;

public class ContainerAdvancedStill extends ContainerMachine<TileAdvancedStill> {
    private static final Cords.Cord PLAYER_INV_SLOTS = new Cords.Cord(10,81);

    public ContainerAdvancedStill(EntityPlayer player, TileAdvancedStill tile) {
        super(player, tile);
    }

    @Override
    protected void addAdditionalSlots(int tier) { processUpgradeSlots(); }

    /**
     * Returns null; addAdditionalSlots here places no input or output group.
     */
    @Override protected Cords.Cord getOutputCord(int tier) { return null; }

    @Override protected Cords.Cord getInputCord(int tier) { return null; }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return PLAYER_INV_SLOTS;
    }
}
