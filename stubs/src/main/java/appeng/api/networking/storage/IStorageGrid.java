// Stand-in for AE2's IStorageGrid: the grid's storage service.
package appeng.api.networking.storage;

import appeng.api.networking.IGridCache;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.StorageChannel;

public interface IStorageGrid extends IGridCache {
    void postAlterationOfStoredItems(StorageChannel chan, Iterable<? extends appeng.api.storage.data.IAEStack> input, BaseActionSource src);
}
