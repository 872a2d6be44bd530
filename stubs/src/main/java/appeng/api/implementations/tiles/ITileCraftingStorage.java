// Stand-in for the AE2 fork's ITileCraftingStorage: a crafting CPU block with storage bytes.
package appeng.api.implementations.tiles;

public interface ITileCraftingStorage extends ITileCrafting {
    long getStorageBytes();
}
