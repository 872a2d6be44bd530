/*
 * Wraps one reflected handler method together with the callback type it accepts, and invokes it on
 * the callback's tile only when the callback's class is exactly that type and the callback has not
 * been canceled.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.container;

import java.lang.reflect.Method;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.SneakyThrows;
import lombok.experimental.FieldDefaults;

import su.ixneren.kislorod4ik.advanced.common.utils.container.api.SmartHandler;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.AbstractCallback;

@FieldDefaults(level = AccessLevel.PUBLIC)
@AllArgsConstructor(staticName = "of")
public class SmartHandlerImpl implements SmartHandler {

    final Method method;
    final Class<?> callbackClass;

    /**
     * The accepted callback type is the method's first parameter type.
     */
    public SmartHandlerImpl(Method method) { this(method, method.getParameters()[0].getType()); }
    // ================================
    // Service
    // ================================
    @SneakyThrows
    public void call(AbstractCallback callback) {
        // Uses equals, not isAssignableFrom, so callbacks of a subclass of the parameter type are
        // skipped. @SneakyThrows rethrows reflective exceptions without declaring them.
        if (!callback.isCanceled() && this.callbackClass.equals(callback.getClass())) {
            this.method.invoke(callback.tile, callback);
        }
    }
}
