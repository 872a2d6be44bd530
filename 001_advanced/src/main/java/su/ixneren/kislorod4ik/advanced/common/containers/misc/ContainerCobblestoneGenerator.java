/*
 * Builds the inventory container for the cobblestone generator tile: the base class gets the
 * player and tile, then this subclass adds the tile's upgrade and output slot groups and names
 * where the player inventory sits.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.misc;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileCobblestoneGenerator;

public class ContainerCobblestoneGenerator extends ContainerBase<TileCobblestoneGenerator> {

    public ContainerCobblestoneGenerator(EntityPlayer player, TileCobblestoneGenerator base) {
        super(player, base);
    }

    /**
     * Both slot groups and the inventory position ignore tier, so every tier gets one layout.
     */
    @Override
    protected void addAdditionalSlots(int tier) {
        placeSlots(Cords.COBBLESTONE_GENERATOR_UPGRADE, tile.getUpgradeSlots(), 1);
        placeSlots(Cords.COBBLESTONE_GENERATOR_OUTPUT, tile.getOutputSlots(), 10);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.COBBLESTONE_GENERATOR_INV;
    }

}
