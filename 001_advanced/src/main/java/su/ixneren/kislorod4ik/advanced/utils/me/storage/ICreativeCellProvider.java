/*
 * Lets an item act as a creative cell. The implementer supplies the configured stack, and
 * createInventory wraps it in a new CreativeCellInventory, or returns null when no stack is
 * configured.
 */
package su.ixneren.kislorod4ik.advanced.utils.me.storage;

import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.data.IAEStack;

import javax.annotation.Nullable;

public interface ICreativeCellProvider<T extends IAEStack<T>> {

    @Nullable T getConfiguredStack();

    @Nullable
    default IMEInventoryHandler<T> createInventory() {
        final T configuredStack = this.getConfiguredStack();
        return configuredStack == null ? null : new CreativeCellInventory<>(configuredStack);
    }
}
