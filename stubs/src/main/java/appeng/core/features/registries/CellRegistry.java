// Stand-in for AE2's CellRegistry: holds cell handlers and finds the one for a cell item.
package appeng.core.features.registries;

import appeng.api.storage.ICellHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class CellRegistry {
    public final List<ICellHandler> handlers = new ArrayList<>();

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
}
