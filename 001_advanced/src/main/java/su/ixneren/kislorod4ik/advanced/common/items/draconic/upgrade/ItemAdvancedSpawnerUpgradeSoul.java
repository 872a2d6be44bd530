/*
 * Spawner upgrade whose name and config list key is soul.
 */
package su.ixneren.kislorod4ik.advanced.common.items.draconic.upgrade;

public class ItemAdvancedSpawnerUpgradeSoul extends ItemSpawnerUpgrade {

    public ItemAdvancedSpawnerUpgradeSoul() {
        super("soul");
    }

}
