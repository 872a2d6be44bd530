/*
 * Single-method receiver for callbacks, typed with the raw AbstractCallback so it accepts every
 * callback kind.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.container.api;

import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.AbstractCallback;

public interface SmartHandler {

    void call(AbstractCallback abstractCallback);

}
