package su.ixneren.kislorod4ik.advanced.utils.me;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.data.IAEStack;
import appeng.util.IterationCounter;

import lombok.experimental.UtilityClass;

/**
 * Moves AE stacks between two ME storages (a cell and the network, say) as AE2 machines do: only
 * what the source gives and the target takes, checked first with SIMULATE.
 */
@UtilityClass
@SuppressWarnings({"rawtypes", "unchecked"})
public class MEInventoryUtils {

    /**
     * Moves up to limit of the stack's type; returns how much moved.
     */
    public long move(IMEInventory from, IMEInventory to, IAEStack<?> type, long limit, BaseActionSource src) {
        // A missing storage, a missing type or a limit of zero or less moves nothing.
        if (from == null || to == null || type == null || limit <= 0) return 0;
        // The source is asked, without change, how much of up to limit it could give.
        IAEStack offered = (IAEStack) from.extractItems(type.copy().setStackSize(limit), Actionable.SIMULATE, src);
        if (offered == null) return 0;
        // injectItems returns what the target would not take, and null means it would take all.
        IAEStack refused = (IAEStack) to.injectItems(offered.copy(), Actionable.SIMULATE, src);
        // For example, 64 offered and 16 refused gives 48 to move.
        long amount = offered.getStackSize() - (refused == null ? 0 : refused.getStackSize());
        if (amount <= 0) return 0;
        // Only the agreed amount is really extracted. This can still come back smaller than the
        // simulation.
        IAEStack taken = (IAEStack) from.extractItems(type.copy().setStackSize(amount), Actionable.MODULATE, src);
        if (taken == null) return 0;
        IAEStack back = (IAEStack) to.injectItems(taken.copy(), Actionable.MODULATE, src);
        // Whatever the target refuses for real goes back into the source, so no stack is dropped.
        if (back != null && back.getStackSize() > 0) from.injectItems(back, Actionable.MODULATE, src);
        // The return value is what reached the target: taken minus what came back.
        return taken.getStackSize() - (back == null ? 0 : back.getStackSize());
    }

    /**
     * How much of the stack's type the storage holds.
     */
    public long stored(IMEInventory inventory, IAEStack<?> type) {
        if (inventory == null || type == null) return 0;
        // Each query gets a fresh iteration id.
        IAEStack here = (IAEStack) inventory.getAvailableItem(type, IterationCounter.fetchNewId());
        return here == null ? 0 : here.getStackSize();
    }
}
