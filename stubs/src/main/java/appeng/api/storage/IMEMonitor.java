// Stand-in for AE2's IMEMonitor: a storage handler that others can watch, with the list of all it holds.
package appeng.api.storage;

import appeng.api.networking.storage.IBaseMonitor;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;

public interface IMEMonitor<T extends IAEStack<T>> extends IMEInventoryHandler<T>, IBaseMonitor<T> {
    IItemList<T> getStorageList();
}
