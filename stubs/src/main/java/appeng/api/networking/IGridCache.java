// Stand-in for AE2's IGridCache: a per-grid service (storage, ticking, ...).
package appeng.api.networking;

public interface IGridCache {
}
