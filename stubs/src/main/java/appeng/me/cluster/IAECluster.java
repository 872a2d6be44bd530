// Stand-in for AE2's IAECluster: a formed multiblock.
package appeng.me.cluster;

import appeng.api.networking.IGridHost;

import java.util.Iterator;

public interface IAECluster {
    void updateStatus(boolean updateGrid);

    void destroy();

    Iterator<IGridHost> getTiles();
}
