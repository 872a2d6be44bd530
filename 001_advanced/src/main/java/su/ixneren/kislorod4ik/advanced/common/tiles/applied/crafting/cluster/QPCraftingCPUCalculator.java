/*
 * Builds the multiblock cluster for a quantum processor tile. createCluster ignores the world and
 * the coordinates passed in, and returns a new QPCraftingCPUCluster bound to the tile given at
 * construction.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.cluster;

import appeng.api.util.WorldCoord;
import appeng.me.cluster.IAECluster;
import appeng.me.cluster.implementations.CraftingCPUCalculator;

import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.TileQuantumProcessor;

/**
 * @see appeng.me.cluster.implementations.CraftingCPUCalculator
 */
public class QPCraftingCPUCalculator extends CraftingCPUCalculator {
    public final TileQuantumProcessor tile;

    public QPCraftingCPUCalculator(TileQuantumProcessor tile) {
        super(tile);
        this.tile = tile;
    }

    @Override
    public IAECluster createCluster(World worldObj, WorldCoord min, WorldCoord max) {
        // min and max are unused, so the cluster never depends on how many blocks the parent's
        // scan found.
        return new QPCraftingCPUCluster(tile);
    }
}
