// Stand-in for AE2's MECraftingInventory: a crafting CPU's stock of stacks; extract takes up to what is held.
package appeng.crafting;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;
import appeng.util.item.AEStackList;

public class MECraftingInventory {
    private final IItemList<IAEStack<?>> localCache = new AEStackList<>();

    @SuppressWarnings({"rawtypes", "unchecked"})
    public IAEStack<?> injectItems(IAEStack<?> input, Actionable mode, BaseActionSource src) {
        if (input != null && mode == Actionable.MODULATE) localCache.add(input);
        return null;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public IAEStack<?> extractItems(IAEStack<?> request, Actionable mode, BaseActionSource src) {
        if (request == null) return null;
        IAEStack here = localCache.findPrecise(request);
        if (here == null || here.getStackSize() <= 0) return null;
        long n = Math.min(here.getStackSize(), request.getStackSize());
        if (mode == Actionable.MODULATE) here.setStackSize(here.getStackSize() - n);
        return (IAEStack<?>) request.copy().setStackSize(n);
    }

    public IItemList<IAEStack<?>> getAvailableItems(IItemList<IAEStack<?>> out, int iteration) {
        for (IAEStack<?> s : localCache) out.add(s);
        return out;
    }
}
