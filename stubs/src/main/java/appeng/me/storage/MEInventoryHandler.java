// Stand-in for AE2's MEInventoryHandler: a storage handler wrapping an inventory.
package appeng.me.storage;

import appeng.api.storage.IMEInventory;
import appeng.api.storage.data.IAEStack;

public class MEInventoryHandler<T extends IAEStack<T>> {
    protected final IMEInventory<T> internal;

    public MEInventoryHandler(IMEInventory<T> i) {
        this.internal = i;
    }
}
