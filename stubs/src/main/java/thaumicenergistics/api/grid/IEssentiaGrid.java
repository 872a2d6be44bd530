// Stand-in for Thaumic Energistics' IEssentiaGrid: the grid cache holding essentia.
package thaumicenergistics.api.grid;

import appeng.api.networking.IGridCache;

public interface IEssentiaGrid extends IMEEssentiaMonitor, IGridCache {
}
