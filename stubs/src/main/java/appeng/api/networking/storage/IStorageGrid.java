// Stand-in for AE2's (generic-stack fork) IStorageGrid: the grid's storage service: one monitor per stack type.
package appeng.api.networking.storage;

import appeng.api.networking.IGridCache;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IAEStackType;

public interface IStorageGrid extends IGridCache {
    /** The grid's storage of one stack type (items, fluids, essentia). */
    <T extends IAEStack<T>> IMEMonitor<T> getMEMonitor(IAEStackType<T> type);

    /** Tells the watchers of the channel's monitor that a storage on the grid changed by itself. */
    void postAlterationOfStoredItems(StorageChannel chan, Iterable<? extends IAEStack> input, BaseActionSource src);
}
