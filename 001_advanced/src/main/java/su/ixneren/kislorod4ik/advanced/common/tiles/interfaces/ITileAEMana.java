package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

import appeng.api.networking.storage.IManaStorageGrid;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;

/**
 * Mana tile that can reach the mana storage of the ME grid it is on.
 */
public interface ITileAEMana<T extends TileBaseInventory> {

    /**
     * The mana cache of the tile's ME grid; null when the tile is not ME-connected, has no grid yet
     * or the lookup fails.
     */
    default IManaStorageGrid getManaGrid() {
        // A tile that is not ITileMEConnect has no proxy to ask, so it gets null.
        if (!(this instanceof ITileMEConnect connect)) return null;
        // getGrid can throw while the node is on no grid; any Throwable becomes null.
        try {
            return connect.getProxy().getGrid().getCache(IManaStorageGrid.class);
        } catch (Throwable e) {
            return null;
        }
    }
}
