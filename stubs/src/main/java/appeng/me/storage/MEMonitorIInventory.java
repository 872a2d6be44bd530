// Stand-in for AE2's MEMonitorIInventory: an inventory's slots seen as ME item storage; its tick tells the watchers what changed in the slots.
package appeng.me.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.IMEMonitorHandlerReceiver;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStackType;
import appeng.api.storage.data.IItemList;
import appeng.me.cache.NetworkMonitor;
import appeng.util.item.AEItemStack;
import appeng.util.item.AEItemStackType;
import appeng.util.item.AEStackList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class MEMonitorIInventory implements IMEMonitor<IAEItemStack> {
    private final IInventory inv;
    private final Map<IMEMonitorHandlerReceiver<IAEItemStack>, Object> listeners = new LinkedHashMap<>();
    private IItemList<IAEItemStack> last = new AEStackList<>();

    public MEMonitorIInventory(IInventory inv) {
        this.inv = inv;
    }

    @Override
    public IAEItemStack injectItems(IAEItemStack input, Actionable mode, BaseActionSource src) {
        if (input == null) return null;
        long left = input.getStackSize();
        ItemStack proto = input.getItemStack();
        int limit = Math.min(inv.func_70297_j_(), proto.func_77976_d());
        for (int slot = 0; slot < inv.func_70302_i_() && left > 0; slot++) {
            ItemStack here = inv.func_70301_a(slot);
            if (here != null && !input.isSameType(here) || here == null && !inv.func_94041_b(slot, proto)) continue;
            int n = (int) Math.min(left, limit - (here == null ? 0 : here.field_77994_a));
            if (n <= 0) continue;
            if (mode == Actionable.MODULATE) {
                ItemStack put = proto.func_77946_l();
                put.field_77994_a = n + (here == null ? 0 : here.field_77994_a);
                inv.func_70299_a(slot, put);
            }
            left -= n;
        }
        return left <= 0 ? null : input.copy().setStackSize(left);
    }

    @Override
    public IAEItemStack extractItems(IAEItemStack request, Actionable mode, BaseActionSource src) {
        if (request == null) return null;
        long got = 0;
        for (int slot = 0; slot < inv.func_70302_i_() && got < request.getStackSize(); slot++) {
            ItemStack here = inv.func_70301_a(slot);
            if (here == null || !request.isSameType(here)) continue;
            int n = (int) Math.min(request.getStackSize() - got, here.field_77994_a);
            if (mode == Actionable.MODULATE) {
                ItemStack taken = inv.func_70298_a(slot, n);
                n = taken == null ? 0 : taken.field_77994_a;
            }
            got += n;
        }
        return got <= 0 ? null : request.copy().setStackSize(got);
    }

    @Override
    public IItemList<IAEItemStack> getAvailableItems(IItemList<IAEItemStack> out, int iteration) {
        for (int slot = 0; slot < inv.func_70302_i_(); slot++) out.add(AEItemStack.create(inv.func_70301_a(slot)));
        return out;
    }

    @Override
    public IAEItemStack getAvailableItem(IAEItemStack request, int iteration) {
        IAEItemStack here = getStorageList().findPrecise(request);
        return here == null ? null : here.copy();
    }

    @Override
    public IItemList<IAEItemStack> getStorageList() {
        return getAvailableItems(new AEStackList<>(), 0);
    }

    @Override
    public IAEStackType<IAEItemStack> getStackType() {
        return AEItemStackType.ITEM_STACK_TYPE;
    }

    @Override
    public void addListener(IMEMonitorHandlerReceiver<IAEItemStack> l, Object verificationToken) {
        listeners.put(l, verificationToken);
    }

    @Override
    public void removeListener(IMEMonitorHandlerReceiver<IAEItemStack> l) {
        listeners.remove(l);
    }

    /** Compares the slots with the last look and tells the valid watchers the differences. */
    public TickRateModulation onTick() {
        IItemList<IAEItemStack> now = getStorageList();
        List<IAEItemStack> changes = new ArrayList<>();
        for (IAEItemStack s : now) {
            IAEItemStack before = last.findPrecise(s);
            long d = s.getStackSize() - (before == null ? 0 : before.getStackSize());
            if (d != 0) changes.add(s.copy().setStackSize(d));
        }
        for (IAEItemStack s : last) if (now.findPrecise(s) == null) changes.add(s.copy().setStackSize(-s.getStackSize()));
        last = now;
        if (changes.isEmpty()) return TickRateModulation.SLOWER;
        NetworkMonitor.notify(this, listeners, changes, null);
        return TickRateModulation.FASTER;
    }
}
