/*
 * Keeps, for one inventory tile, an int-keyed map of BeeCached entries and an initialized flag.
 * The constructor stores the tile and starts with an empty map.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry.apiary.cache;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;

public class BeesCache<T extends TileBaseInventory> {

    private final T tileEntity;
    private final Int2ObjectMap<BeeCached> cache = new Int2ObjectOpenHashMap<>();

    private boolean initialized;

    public BeesCache(T tileEntity) {
        this.tileEntity = tileEntity;
    }
}
