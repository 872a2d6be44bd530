// Stand-in for Thaumic Energistics' IMEEssentiaMonitor: the grid's essentia storage.
package thaumicenergistics.api.grid;

public interface IMEEssentiaMonitor {
}
