// Stand-in for AE2's IGrid: a network of nodes with its caches; events posted on it reach the hosts.
package appeng.api.networking;

import appeng.api.networking.events.MENetworkEvent;

public interface IGrid {
    <C extends IGridCache> C getCache(Class<? extends IGridCache> iface);

    /** The nodes whose host is exactly of the given class. */
    Iterable<IGridNode> getMachines(Class<? extends IGridHost> c);

    /** Delivers the event to the grid's caches and to every host's @MENetworkEventSubscribe methods taking it. */
    MENetworkEvent postEvent(MENetworkEvent ev);
}
