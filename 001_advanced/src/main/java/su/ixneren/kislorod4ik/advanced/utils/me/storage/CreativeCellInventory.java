/*
 * Provides an endless ME inventory for one stack type. It advertises that stack at a huge fixed
 * size, swallows any amount of it on insertion and grants any requested amount on extraction. Both
 * ignore the simulate or modulate mode. Stacks of any other type are refused everywhere, because
 * matching goes through isSameType, which ignores stack size.
 */
package su.ixneren.kislorod4ik.advanced.utils.me.storage;

import appeng.api.config.AccessRestriction;
import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IAEStackType;
import appeng.api.storage.data.IItemList;

import javax.annotation.Nonnull;

public final class CreativeCellInventory<T extends IAEStack<T>> implements IMEInventoryHandler<T> {

    private final T configuredStack;

    public CreativeCellInventory(T configuredStack) {
        // The stack is copied before its size is overwritten, so the caller's stack keeps its own
        // size.
        this.configuredStack = configuredStack.copy();
        // 8,000,000,000,000,000,000 stays below Long.MAX_VALUE, about 9.22e18, so the advertised
        // size fits in a long.
        this.configuredStack.setStackSize(8000000000000000000L);
    }

    @Override
    public T injectItems(T input, Actionable mode, BaseActionSource source) {
        // Returning null means nothing is left over, so a matching input of any size is taken in
        // whole; an input that does not match comes back untouched.
        return this.matches(input) ? null : input;
    }

    @Override
    public T extractItems(T request, Actionable mode, BaseActionSource source) {
        // A copy of the request is returned, so a request for 1,000 units yields exactly 1,000,
        // however large.
        return this.matches(request) ? request.copy() : null;
    }

    @Override
    public IItemList<T> getAvailableItems(IItemList<T> out, int iteration) {
        out.add(this.configuredStack);
        return out;
    }

    @Override
    public T getAvailableItem(@Nonnull T request, int iteration) {
        return this.matches(request) ? this.configuredStack.copy() : null;
    }

    @Override
    public AccessRestriction getAccess() {
        return AccessRestriction.READ_WRITE;
    }

    @Override
    public boolean isPrioritized(T input) {
        return this.matches(input);
    }

    @Override
    public boolean canAccept(T input) {
        return this.matches(input);
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public int getSlot() {
        return 0;
    }

    @Override
    public boolean validForPass(int pass) {
        return true;
    }

    @Override
    public IAEStackType<T> getStackType() {

        return configuredStack.getStackType();
    }

    /**
     * A null stack never matches, which is why inject, extract, canAccept and isPrioritized all
     * tolerate null input.
     */
    private boolean matches(T stack) {
        return stack != null && this.configuredStack.isSameType(stack);
    }
}
