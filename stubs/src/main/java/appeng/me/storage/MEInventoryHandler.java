// Stand-in for AE2's MEInventoryHandler: wraps a storage with the access and priority it is offered to the grid with.
package appeng.me.storage;

import appeng.api.config.AccessRestriction;
import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IAEStackType;
import appeng.api.storage.data.IItemList;

public class MEInventoryHandler<T extends IAEStack<T>> implements IMEInventoryHandler<T> {
    protected final IMEInventory<T> internal;
    private AccessRestriction access = AccessRestriction.READ_WRITE;
    private int priority;

    public MEInventoryHandler(IMEInventory<T> i) {
        this.internal = i;
    }

    public void setBaseAccess(AccessRestriction access) {
        this.access = access;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public T injectItems(T input, Actionable type, BaseActionSource src) {
        return access.hasPermission(AccessRestriction.WRITE) ? internal.injectItems(input, type, src) : input;
    }

    @Override
    public T extractItems(T request, Actionable mode, BaseActionSource src) {
        return access.hasPermission(AccessRestriction.READ) ? internal.extractItems(request, mode, src) : null;
    }

    @Override
    public IItemList<T> getAvailableItems(IItemList<T> out, int iteration) {
        return access.hasPermission(AccessRestriction.READ) ? internal.getAvailableItems(out, iteration) : out;
    }

    @Override
    public T getAvailableItem(T request, int iteration) {
        return access.hasPermission(AccessRestriction.READ) ? internal.getAvailableItem(request, iteration) : null;
    }

    @Override
    public IAEStackType<T> getStackType() {
        return internal.getStackType();
    }

    @Override
    public AccessRestriction getAccess() {
        return access;
    }

    @Override
    public boolean canAccept(T input) {
        // Only the access mode is checked here, while AE2's handler also turns away stacks that
        // fail its partition list.
        return access.hasPermission(AccessRestriction.WRITE) && IMEInventoryHandler.super.canAccept(input);
    }

    @Override
    public int getPriority() {
        return priority;
    }
}
