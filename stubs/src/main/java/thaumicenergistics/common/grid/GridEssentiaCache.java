// Stand-in for Thaumic Energistics' essentia grid cache: the grid's essentia storage (what is injected, given back when extracted).
package thaumicenergistics.common.grid;

import appeng.api.storage.data.IAEEssentiaStack;
import appeng.me.Grid;
import appeng.me.cache.NetworkMonitor;
import appeng.util.item.AEEssentiaStackType;

import thaumicenergistics.api.grid.IEssentiaGrid;

public class GridEssentiaCache extends NetworkMonitor<IAEEssentiaStack> implements IEssentiaGrid {
    public GridEssentiaCache(Grid grid) {
        super(grid, AEEssentiaStackType.ESSENTIA_STACK_TYPE, null);
    }
}
