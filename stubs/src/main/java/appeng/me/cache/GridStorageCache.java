// Stand-in for AE2's GridStorageCache: the grid's storage service: a network monitor per stack type (essentia is the essentia grid's).
package appeng.me.cache;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IAEStackType;
import appeng.me.Grid;
import appeng.util.item.AEEssentiaStackType;
import appeng.util.item.AEFluidStackType;
import appeng.util.item.AEItemStackType;

import java.util.LinkedHashMap;
import java.util.Map;

import thaumicenergistics.api.grid.IEssentiaGrid;

public class GridStorageCache implements IStorageGrid {
    private final Grid grid;
    private final Map<IAEStackType<?>, NetworkMonitor<?>> monitors = new LinkedHashMap<>();

    public GridStorageCache(Grid grid) {
        this.grid = grid;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IAEStack<T>> IMEMonitor<T> getMEMonitor(IAEStackType<T> type) {
        if (type == AEEssentiaStackType.ESSENTIA_STACK_TYPE) return (IMEMonitor<T>) grid.getCache(IEssentiaGrid.class);
        StorageChannel channel = type == AEItemStackType.ITEM_STACK_TYPE ? StorageChannel.ITEMS
            : type == AEFluidStackType.FLUID_STACK_TYPE ? StorageChannel.FLUIDS : null;
        return (IMEMonitor<T>) monitors.computeIfAbsent(type, t -> new NetworkMonitor<>(grid, type, channel));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void postAlterationOfStoredItems(StorageChannel chan, Iterable<? extends IAEStack> input, BaseActionSource src) {
        IAEStackType type = chan == StorageChannel.ITEMS ? AEItemStackType.ITEM_STACK_TYPE : AEFluidStackType.FLUID_STACK_TYPE;
        ((NetworkMonitor) getMEMonitor(type)).postChange(input, src);
    }

    /** The grid's own stores move to another grid (grids joined). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void moveTo(GridStorageCache target) {
        // AE2 keeps stacks only in cells, not in the grid, so joining grids moves nothing there;
        // here each grid's own store is carried into the target.
        for (Map.Entry<IAEStackType<?>, NetworkMonitor<?>> e : monitors.entrySet()) {
            ((NetworkMonitor) e.getValue()).moveTo((NetworkMonitor) target.getMEMonitor((IAEStackType) e.getKey()));
        }
    }
}
