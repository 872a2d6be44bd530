/*
 * Larger chip fabric layout: the same upgrade slots come first, then the input, lens and output
 * groups at new positions, with their third placeSlots argument doubled to 4, 2 and 2, and the
 * player inventory moved to (33, 137).
 */
package su.ixneren.kislorod4ik.advanced.common.containers.chipfabric;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileBaseChipFabric;

public class ContainerChipFabricInfinity extends ContainerBaseChipFabric {
    public ContainerChipFabricInfinity(EntityPlayer player, TileBaseChipFabric base) {
        super(player, base);
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        processUpgradeSlots();
        placeSlots(Cords.Cord.of(9, 17), tile.getInputSlots(), 4, false);
        placeSlots(Cords.Cord.of(119, 34), tile.getLensSlots(), 2, false);
        placeSlots(Cords.Cord.of(183, 34), tile.getOutputSlots(), 2, false);
    }

    @Override
    protected Cords.Cord getPlayerInventoryCord() {
        return Cords.Cord.of(33, 137);
    }
}
