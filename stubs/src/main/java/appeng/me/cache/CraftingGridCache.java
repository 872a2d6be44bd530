// Stand-in for AE2's CraftingGridCache: the grid's crafting CPUs and crafting links.
package appeng.me.cache;

import appeng.api.networking.IGrid;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.crafting.CraftingLink;
import appeng.me.cluster.implementations.CraftingCPUCluster;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CraftingGridCache {
    private final Set<CraftingCPUCluster> craftingCPUClusters = new HashSet<>();
    private final Map<String, CraftingLink> links = new HashMap<>();
    private final IGrid grid;
    private boolean updateList;

    public CraftingGridCache(IGrid grid) {
        this.grid = grid;
    }

    public void addNode(IGridNode gridNode, IGridHost machine) {
        updateList = true;
    }

    public void removeNode(IGridNode gridNode, IGridHost machine) {
        updateList = true;
    }

    private void updateCPUClusters() {
        updateList = false;
    }

    public void addLink(CraftingLink link) {
        links.put(link.getCraftingID(), link);
    }
}
