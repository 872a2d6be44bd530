// Stand-in for AE2's IMEInventory: a storage that stacks are put into and taken from.
package appeng.api.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IAEStackType;
import appeng.api.storage.data.IItemList;

public interface IMEInventory<StackType extends IAEStack<StackType>> {
    /** Returns what could not be stored (null if all was). */
    StackType injectItems(StackType input, Actionable type, BaseActionSource src);

    /** Returns what was taken (null if nothing). */
    StackType extractItems(StackType request, Actionable mode, BaseActionSource src);

    IItemList<StackType> getAvailableItems(IItemList<StackType> out, int iteration);

    StackType getAvailableItem(StackType request, int iteration);

    IAEStackType<StackType> getStackType();
}
