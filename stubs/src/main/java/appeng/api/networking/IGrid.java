// Stand-in for AE2's IGrid: a network of nodes with its caches.
package appeng.api.networking;

public interface IGrid {
    <C extends IGridCache> C getCache(Class<? extends IGridCache> iface);

    Iterable<IGridNode> getMachines(Class<? extends IGridHost> c);
}
