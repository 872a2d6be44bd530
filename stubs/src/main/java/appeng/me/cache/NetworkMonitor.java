// Stand-in for AE2's NetworkMonitor: a grid's storage of one stack type: the handlers its cell providers expose (highest priority first), then the grid's own store; watchers hear of every change.
package appeng.me.cache;

import appeng.api.config.AccessRestriction;
import appeng.api.config.Actionable;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.storage.IBaseMonitor;
import appeng.api.storage.ICellProvider;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.IMEMonitorHandlerReceiver;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IAEStackType;
import appeng.api.storage.data.IItemList;
import appeng.me.Grid;
import appeng.me.storage.StackListInventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NetworkMonitor<T extends IAEStack<T>> implements IMEMonitor<T> {
    private final Grid grid;
    private final IAEStackType<T> type;
    private final StorageChannel channel;
    private final StackListInventory<T> store;
    private final Map<IMEMonitorHandlerReceiver<T>, Object> listeners = new LinkedHashMap<>();

    /** The channel names the cells the grid's providers give for this type (null: the grid's own store only). */
    public NetworkMonitor(Grid grid, IAEStackType<T> type, StorageChannel channel) {
        this.grid = grid;
        this.type = type;
        this.channel = channel;
        this.store = new StackListInventory<>(type, Long.MAX_VALUE, Integer.MAX_VALUE);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<IMEInventoryHandler<T>> handlers() {
        List<IMEInventoryHandler<T>> out = new ArrayList<>();
        if (channel != null) {
            for (IGridNode node : grid.getNodes()) {
                if (!(node.getMachine() instanceof ICellProvider provider)) continue;
                List<IMEInventoryHandler> cells = provider.getCellArray(channel);
                if (cells == null) continue;
                for (IMEInventoryHandler h : cells) if (h != null && h.getStackType() == type) out.add(h);
            }
            out.sort(Comparator.comparingInt(h -> -h.getPriority()));
        }
        // AE2 stores only in the cells that providers give, so a network without storage accepts
        // nothing; this extra store of unlimited size, last in the order, takes whatever the cells
        // refuse.
        out.add(store);
        return out;
    }

    /**
     * The source is only passed on here, while AE2 also checks the player's security permissions
     * and refuses an injection or extraction they lack.
     */
    @Override
    public T injectItems(T input, Actionable mode, BaseActionSource src) {
        if (input == null || input.getStackSize() <= 0) return null;
        T left = input.copy();
        for (IMEInventoryHandler<T> h : handlers()) {
            if (left == null) break;
            if (h.getAccess().hasPermission(AccessRestriction.WRITE) && h.canAccept(left)) left = h.injectItems(left, mode, src);
        }
        long stored = input.getStackSize() - (left == null ? 0 : left.getStackSize());
        if (mode == Actionable.MODULATE && stored > 0) postChange(Collections.singletonList(input.copy().setStackSize(stored)), src);
        return left == null || left.getStackSize() <= 0 ? null : left;
    }

    @Override
    public T extractItems(T request, Actionable mode, BaseActionSource src) {
        if (request == null || request.getStackSize() <= 0) return null;
        long taken = 0;
        for (IMEInventoryHandler<T> h : handlers()) {
            if (taken >= request.getStackSize()) break;
            if (!h.getAccess().hasPermission(AccessRestriction.READ)) continue;
            T got = h.extractItems(request.copy().setStackSize(request.getStackSize() - taken), mode, src);
            if (got != null) taken += got.getStackSize();
        }
        if (taken <= 0) return null;
        if (mode == Actionable.MODULATE) postChange(Collections.singletonList(request.copy().setStackSize(-taken)), src);
        return request.copy().setStackSize(taken);
    }

    @Override
    public IItemList<T> getAvailableItems(IItemList<T> out, int iteration) {
        for (IMEInventoryHandler<T> h : handlers()) {
            if (h.getAccess().hasPermission(AccessRestriction.READ)) h.getAvailableItems(out, iteration);
        }
        return out;
    }

    @Override
    public T getAvailableItem(T request, int iteration) {
        T here = getStorageList().findPrecise(request);
        return here == null ? null : here.copy();
    }

    @Override
    public IItemList<T> getStorageList() {
        // AE2 keeps a cached list that posted changes keep up to date; here every call walks all
        // the handlers again.
        return getAvailableItems(type.createList(), 0);
    }

    /** What the grid's own store holds moves to another grid's storage (grids joined). */
    public void moveTo(NetworkMonitor<T> target) {
        for (T s : store.getAvailableItems(type.createList(), 0)) target.store.injectItems(s, Actionable.MODULATE, null);
    }

    /** Tells every valid watcher about a change (sizes are the differences). */
    public void postChange(Iterable<T> change, BaseActionSource src) {
        notify(this, listeners, change, src);
    }

    /** Tells the watchers of a monitor that are still valid (for their token) about a change; drops the others. */
    public static <S extends IAEStack<S>> void notify(IBaseMonitor<S> monitor, Map<IMEMonitorHandlerReceiver<S>, Object> listeners,
                                                      Iterable<S> change, BaseActionSource src) {
        for (Map.Entry<IMEMonitorHandlerReceiver<S>, Object> e : new ArrayList<>(listeners.entrySet())) {
            if (e.getKey().isValid(e.getValue())) e.getKey().postChange(monitor, change, src);
            else listeners.remove(e.getKey());
        }
    }

    @Override
    public void addListener(IMEMonitorHandlerReceiver<T> l, Object verificationToken) {
        listeners.put(l, verificationToken);
    }

    @Override
    public void removeListener(IMEMonitorHandlerReceiver<T> l) {
        listeners.remove(l);
    }

    @Override
    public IAEStackType<T> getStackType() {
        return type;
    }
}
