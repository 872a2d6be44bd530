/*
 * A crafting CPU cluster backed by a quantum processor tile instead of placed blocks. Its storage
 * is fixed at construction, and adding a block throws. Its co-processor count is taken from the
 * tile's current cluster. Busy state is read from a protected field.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.cluster;

import appeng.api.implementations.tiles.ITileCrafting;
import appeng.me.cluster.implementations.CraftingCPUCluster;

import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.TileQuantumProcessor;

/**
 * @see appeng.me.cluster.implementations.CraftingCPUCluster
 */

public class FantomCraftingCPUCluster extends CraftingCPUCluster {

    public final TileQuantumProcessor tile;
    protected boolean busy;

    protected FantomCraftingCPUCluster(TileQuantumProcessor tile, long bytes) {
        // Both parent arguments are null, so storage and machine source are filled in directly
        // from the tile below.
        super(null, null);
        this.tile = tile;
        this.availableStorage = bytes;
        machineSrc = tile.getMachineSource();
    }

    @Override
    public void addTile(ITileCrafting te) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int getCoProcessors() {
        // Gives 0 when the tile has no cluster or its cluster is of another type, since instanceof
        // is false for null.
        return tile.getCluster() instanceof QPCraftingCPUCluster ?
                ((QPCraftingCPUCluster) tile.getCluster()).getCoProcessors() : 0;
    }

    @Override
    public boolean isBusy() {
        return busy;
    }
}
