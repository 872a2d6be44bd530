// Stand-in for AE2's ICellContainer: a block holding storage cells.
package appeng.api.storage;

import appeng.api.networking.IGridHost;

public interface ICellContainer extends IGridHost, ICellProvider, ISaveProvider {
    void blinkCell(int slot);
}
