/*
 * Spawner upgrade whose name and config list key is looting.
 */
package su.ixneren.kislorod4ik.advanced.common.items.draconic.upgrade;

public class ItemAdvancedSpawnerUpgradeLooting extends ItemSpawnerUpgrade {

    public ItemAdvancedSpawnerUpgradeLooting() {
        super("looting");
    }

}
