// Stand-in for AE2's IGridCache: a per-grid service (storage, ticking, crafting, ...), told of nodes and ticks.
package appeng.api.networking;

public interface IGridCache {
    /** Once per server tick of the grid's world. */
    default void onUpdateTick() {}

    /**
     * Empty by default in this stub; AE2 declares these abstract.
     */
    default void addNode(IGridNode gridNode, IGridHost machine) {}

    default void removeNode(IGridNode gridNode, IGridHost machine) {}
}
