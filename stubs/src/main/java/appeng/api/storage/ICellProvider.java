// Stand-in for AE2's ICellProvider: gives the grid its storage handlers.
package appeng.api.storage;

import java.util.List;

public interface ICellProvider {
    List<IMEInventoryHandler> getCellArray(StorageChannel channel);

    int getPriority();
}
