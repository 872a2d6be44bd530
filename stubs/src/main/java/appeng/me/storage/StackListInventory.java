// Stand-in for AE2's in-memory storage of a cell or a grid: stacks of one type kept in a list, up to a total amount and a number of types.
package appeng.me.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IAEStackType;
import appeng.api.storage.data.IItemList;

public class StackListInventory<T extends IAEStack<T>> implements IMEInventoryHandler<T> {
    protected final IAEStackType<T> type;
    protected final IItemList<T> stacks;
    private final long capacity;
    private final int maxTypes;

    public StackListInventory(IAEStackType<T> type, long capacity, int maxTypes) {
        this.type = type;
        this.stacks = type.createList();
        this.capacity = capacity;
        this.maxTypes = maxTypes;
    }

    /** Called after a modulated change (a cell saves itself here). */
    protected void onChange() {}

    public long getStoredCount() {
        long n = 0;
        for (T s : stacks) n += s.getStackSize();
        return n;
    }

    @Override
    public T injectItems(T input, Actionable mode, BaseActionSource src) {
        if (input == null || input.getStackSize() <= 0) return null;
        if (input.getStackType() != type || stacks.findPrecise(input) == null && stacks.size() >= maxTypes) return input;
        long fit = Math.min(input.getStackSize(), capacity - getStoredCount());
        if (fit <= 0) return input;
        if (mode == Actionable.MODULATE) {
            stacks.add(input.copy().setStackSize(fit));
            onChange();
        }
        return fit == input.getStackSize() ? null : input.copy().setStackSize(input.getStackSize() - fit);
    }

    @Override
    public T extractItems(T request, Actionable mode, BaseActionSource src) {
        T here = request == null ? null : stacks.findPrecise(request);
        if (here == null || here.getStackSize() <= 0 || request.getStackSize() <= 0) return null;
        long n = Math.min(here.getStackSize(), request.getStackSize());
        if (mode == Actionable.MODULATE) {
            here.setStackSize(here.getStackSize() - n);
            onChange();
        }
        return request.copy().setStackSize(n);
    }

    @Override
    public IItemList<T> getAvailableItems(IItemList<T> out, int iteration) {
        for (T s : stacks) out.add(s);
        return out;
    }

    @Override
    public T getAvailableItem(T request, int iteration) {
        T here = stacks.findPrecise(request);
        return here == null || here.getStackSize() <= 0 ? null : here.copy();
    }

    @Override
    public IAEStackType<T> getStackType() {
        return type;
    }
}
