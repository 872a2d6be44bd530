/*
 * Spawner upgrade whose name and config list key is speed.
 */
package su.ixneren.kislorod4ik.advanced.common.items.draconic.upgrade;

public class ItemAdvancedSpawnerUpgradeSpeed extends ItemSpawnerUpgrade {

    public ItemAdvancedSpawnerUpgradeSpeed() {
        super("speed");
    }

}
