/*
 * Spawner upgrade whose name and config list key is storage.
 */
package su.ixneren.kislorod4ik.advanced.common.items.draconic.upgrade;

public class ItemAdvancedSpawnerUpgradeStorage extends ItemSpawnerUpgrade {

    public ItemAdvancedSpawnerUpgradeStorage() {
        super("storage");
    }

}
