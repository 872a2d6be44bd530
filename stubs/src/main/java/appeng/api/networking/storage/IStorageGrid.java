// Stand-in for AE2's IStorageGrid: the grid's storage service.
package appeng.api.networking.storage;

import appeng.api.networking.IGridCache;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.StorageChannel;

public interface IStorageGrid extends IGridCache {
    default <T extends appeng.api.storage.data.IAEStack<T>> appeng.api.storage.IMEInventory<T> getMEMonitor(appeng.api.storage.data.IAEStackType<T> type) {
        return null;
    }

    void postAlterationOfStoredItems(StorageChannel chan, Iterable<? extends appeng.api.storage.data.IAEStack> input, BaseActionSource src);
}
