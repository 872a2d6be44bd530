// Stand-in for AE2's ISaveProvider: saves a changed cell inventory.
package appeng.api.storage;

public interface ISaveProvider {
    void saveChanges(IMEInventory cellInventory);
}
