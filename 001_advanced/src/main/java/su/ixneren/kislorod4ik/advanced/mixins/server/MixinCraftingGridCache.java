/*
 * Makes crafting clusters that belong to quantum processor tiles count as CPUs of the applied
 * crafting grid cache. After the cache rebuilds its CPU clusters, each quantum processor on the
 * grid adds its cluster to the cache's cluster set. That cluster's last crafting link is also
 * registered with the cache. When a node is added or removed, the cache's update flag is passed
 * through a helper.
 */
package su.ixneren.kislorod4ik.advanced.mixins.server;

import appeng.api.networking.IGrid;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.crafting.CraftingLink;
import appeng.me.cache.CraftingGridCache;
import appeng.me.cluster.implementations.CraftingCPUCluster;

import java.util.Set;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.TileQuantumProcessor;

@Mixin(value = CraftingGridCache.class, remap = false)
public class MixinCraftingGridCache {
    /**
     * Shadowed fields are the target class's own private fields, so the code here reads and writes
     * the live cache state.
     */
    @Shadow private boolean updateList;
    @Final @Shadow private Set<CraftingCPUCluster> craftingCPUClusters;
    @Shadow @Final private IGrid grid;

    /**
     * The wildcard matches every method whose name starts with updateCPUClusters, and injecting at
     * RETURN runs this after that method's own body.
     */
    @Inject(method = "updateCPUClusters*", at = @At("RETURN"))
    private void onUpdateCPUClusters(CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not a subtype of the cache
        // at compile time; at run time this is the cache itself.
        cpu((CraftingGridCache) (Object) this, grid, craftingCPUClusters);
    }
    @Inject(method = {"addNode", "removeNode"}, at = @At("RETURN"))
    private void onAddRemoveNode(IGridNode gridNode, IGridHost machine, CallbackInfo ci) {
        updateList = change(updateList, machine);
    }

    @Unique
    private static void cpu(CraftingGridCache cache, IGrid grid, Set<CraftingCPUCluster> craftingCPUClusters) {
        // The cast below relies on getMachines returning only nodes whose machine is a quantum
        // processor. A tile with no cluster is skipped, and adding a cluster already in the set
        // leaves the set unchanged.
        for (IGridNode gridNode : grid.getMachines(TileQuantumProcessor.class)) {
            TileQuantumProcessor tile = (TileQuantumProcessor) gridNode.getMachine();
            CraftingCPUCluster cluster = (CraftingCPUCluster) tile.getCluster();

            if (cluster != null) {
                craftingCPUClusters.add(cluster);

                if (cluster.getLastCraftingLink() != null) {
                    cache.addLink((CraftingLink) cluster.getLastCraftingLink());
                }
            }
        }
    }

    @Unique
    private static boolean change(boolean value, IGridHost host) {
        return value;
    }

}
