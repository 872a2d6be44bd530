// Stand-in for AE2's IAEMultiBlock: a block that is part of a multiblock cluster.
package appeng.me.cluster;

import appeng.api.networking.IGridHost;

public interface IAEMultiBlock extends IGridHost {
    void disconnect(boolean update);

    IAECluster getCluster();

    boolean isValid();
}
