// Stand-in for AE2's IMEInventoryHandler: a storage with access, priority and acceptance rules (plain read-write storage by default).
package appeng.api.storage;

import appeng.api.config.AccessRestriction;
import appeng.api.storage.data.IAEStack;

public interface IMEInventoryHandler<StackType extends IAEStack<StackType>> extends IMEInventory<StackType> {
    default AccessRestriction getAccess() {
        return AccessRestriction.READ_WRITE;
    }

    default boolean isPrioritized(StackType input) {
        return false;
    }

    default boolean canAccept(StackType input) {
        return input != null && input.getStackType() == getStackType();
    }

    default int getPriority() {
        return 0;
    }

    default int getSlot() {
        return 0;
    }

    default boolean validForPass(int pass) {
        return true;
    }
}
