// Stand-in for AE2's IMEMonitorHandlerReceiver: told about changes of a watched storage.
package appeng.api.storage;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.storage.IBaseMonitor;
import appeng.api.storage.data.IAEStack;

public interface IMEMonitorHandlerReceiver<StackType extends IAEStack> {
    boolean isValid(Object verificationToken);

    void postChange(IBaseMonitor<StackType> monitor, Iterable<StackType> change, BaseActionSource actionSource);

    void onListUpdate();
}
