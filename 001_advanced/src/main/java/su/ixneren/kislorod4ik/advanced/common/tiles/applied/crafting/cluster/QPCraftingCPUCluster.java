/*
 * Presents one quantum processor tile as a whole crafting CPU. Storage bytes and co-processor
 * count are read from the tile on each call, and the tile acts as the core. addTile ignores other
 * blocks, so no other block joins the cluster.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.cluster;

import appeng.api.implementations.tiles.ITileCrafting;
import appeng.me.cluster.implementations.CraftingCPUCluster;

import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.TileQuantumProcessor;

public class QPCraftingCPUCluster extends CraftingCPUCluster {
    public final TileQuantumProcessor tile;

    public QPCraftingCPUCluster(TileQuantumProcessor tile) {
        super(null, null);
        this.tile = tile;
        this.machineSrc = tile.getMachineSource();
    }

    @Override
    public long getAvailableStorage() {
        // Read on every call, so a change to the tile's bytes shows without rebuilding the
        // cluster.
        return tile.getStorageBytes();
    }

    @Override
    public int getCoProcessors() {
        return tile.getAccelerators();
    }

    @Override
    public void addTile(ITileCrafting te) {
    }

    @Override
    protected ITileCrafting getCore() {
        return tile;
    }
}
