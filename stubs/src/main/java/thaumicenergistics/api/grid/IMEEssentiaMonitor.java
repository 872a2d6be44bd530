// Stand-in for Thaumic Energistics' IMEEssentiaMonitor: the grid's essentia storage, filled and drained as essentia stacks.
package thaumicenergistics.api.grid;

import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEEssentiaStack;

public interface IMEEssentiaMonitor extends IMEMonitor<IAEEssentiaStack> {
}
