// Stand-in for AE2's CellRegistry: holds cell handlers (AE2's own first), finds the one for a cell item and gives its inventory.
package appeng.core.features.registries;

import appeng.api.storage.ICellHandler;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.ISaveProvider;
import appeng.api.storage.data.IAEStackType;
import appeng.core.features.registries.cell.BasicCellHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class CellRegistry {
    public final List<ICellHandler> handlers = new ArrayList<>(List.of(new BasicCellHandler()));

    public void addCellHandler(ICellHandler handler) {
        if (handler != null) handlers.add(handler);
    }

    public ICellHandler getHandler(ItemStack is) {
        if (is == null) return null;
        for (ICellHandler h : handlers) {
            if (h.isCell(is)) return h;
        }
        return null;
    }

    public boolean isCellHandled(ItemStack is) {
        return getHandler(is) != null;
    }

    /** The cell's storage for one stack type, or null when it holds no such stacks. */
    public IMEInventoryHandler<?> getCellInventory(ItemStack is, ISaveProvider container, IAEStackType<?> type) {
        ICellHandler h = getHandler(is);
        return h == null ? null : h.getCellInventory(is, container, type);
    }
}
