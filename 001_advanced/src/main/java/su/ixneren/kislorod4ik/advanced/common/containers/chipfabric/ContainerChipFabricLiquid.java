/*
 * Chip fabric container that keeps the base slot layout, moves the player inventory to (10, 130)
 * and exposes a fluid tank group through IContainerLiquidGroup.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.chipfabric;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.IContainerLiquidGroup;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileBaseChipFabric;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileChipFabricForestry;
import su.ixneren.kislorod4ik.advanced.common.tiles.component.fluid.tank.FluidTankGroup;

public class ContainerChipFabricLiquid extends ContainerBaseChipFabric implements IContainerLiquidGroup {
    public ContainerChipFabricLiquid(EntityPlayer player, TileBaseChipFabric base) {
        super(player, base);
    }

    @Override
    protected Cords.Cord getPlayerInventoryCord() {
        return Cords.Cord.of(10, 130);
    }

    @Override
    public FluidTankGroup getTankGroup() {
        // Only a TileChipFabricForestry base has a tank group; for any other base tile this
        // returns null, so callers must accept null.
        if(this.base instanceof TileChipFabricForestry) {
            TileChipFabricForestry chipFabricForestry = (TileChipFabricForestry) this.base;
            return chipFabricForestry.getTankGroup();
        }
        return null;
    }
}
