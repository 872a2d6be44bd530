// Stand-in for AE2's IBaseMonitor: a storage others can listen to.
package appeng.api.networking.storage;

import appeng.api.storage.IMEMonitorHandlerReceiver;
import appeng.api.storage.data.IAEStack;

public interface IBaseMonitor<T extends IAEStack> {
    void addListener(IMEMonitorHandlerReceiver<T> l, Object verificationToken);

    void removeListener(IMEMonitorHandlerReceiver<T> l);
}
