// Stand-in for AE2's StorageChannel: items or fluids.
package appeng.api.storage;

public enum StorageChannel {
    ITEMS, FLUIDS
}
