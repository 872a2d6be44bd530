// Stand-in for the AE2 fork's IManaStorageGrid: the grid's mana service.
package appeng.api.networking.storage;

import appeng.api.networking.IGridCache;

public interface IManaStorageGrid extends IGridCache {
}
