// Stand-in for AE2's IMEInventoryHandler: a storage with access, priority and acceptance rules.
package appeng.api.storage;

import appeng.api.config.AccessRestriction;
import appeng.api.storage.data.IAEStack;

public interface IMEInventoryHandler<StackType extends IAEStack<StackType>> extends IMEInventory<StackType> {
    AccessRestriction getAccess();

    boolean isPrioritized(StackType input);

    boolean canAccept(StackType input);

    int getPriority();

    int getSlot();

    boolean validForPass(int pass);
}
