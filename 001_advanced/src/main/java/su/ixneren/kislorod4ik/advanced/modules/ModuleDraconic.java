/*
 * Sets up the advanced spawner content. preInit first loads the spawner config through
 * MetaConfigUtils, then touches the upgrade and drop config singletons. Only after that does it
 * create the four spawner upgrade items and both spawner blocks. The static fields stay null until
 * preInit has run, and the other two phases do nothing.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import su.ixneren.kislorod4ik.advanced.common.blocks.draconic.BlockAdvancedSpawner;
import su.ixneren.kislorod4ik.advanced.common.blocks.draconic.BlockInfinitySpawner;
import su.ixneren.kislorod4ik.advanced.common.items.draconic.upgrade.ItemAdvancedSpawnerUpgradeLooting;
import su.ixneren.kislorod4ik.advanced.common.items.draconic.upgrade.ItemAdvancedSpawnerUpgradeSoul;
import su.ixneren.kislorod4ik.advanced.common.items.draconic.upgrade.ItemAdvancedSpawnerUpgradeSpeed;
import su.ixneren.kislorod4ik.advanced.common.items.draconic.upgrade.ItemAdvancedSpawnerUpgradeStorage;
import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SpawnerConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SpawnerDropConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SpawnerUpgradeConfig;
import su.ixneren.lib.api.config.MetaConfigUtils;

@NoArgsConstructor(access = AccessLevel.PUBLIC)
public class ModuleDraconic implements IModule {

    public static ItemAdvancedSpawnerUpgradeLooting lootingSpawnerUpgrade;
    public static ItemAdvancedSpawnerUpgradeSpeed speedSpawnerUpgrade;
    public static ItemAdvancedSpawnerUpgradeStorage storageSpawnerUpgrade;
    public static ItemAdvancedSpawnerUpgradeSoul soulSpawnerUpgrade;
    public static BlockAdvancedSpawner spawner;
    public static BlockInfinitySpawner blockInfinitySpawner;

    @Override
    public void preInit() {
        // Configs are loaded before any item or block exists.
        MetaConfigUtils.loadStaticMapConfig(SpawnerConfig.class);
        // The returned instances are discarded; the calls make these configs exist before the
        // items below are built.
        SpawnerUpgradeConfig.getInstance();
        SpawnerDropConfig.getInstance();

        // Each upgrade item is kept in its own static field, so other code can refer to it.
        lootingSpawnerUpgrade = new ItemAdvancedSpawnerUpgradeLooting();
        speedSpawnerUpgrade = new ItemAdvancedSpawnerUpgradeSpeed();
        storageSpawnerUpgrade = new ItemAdvancedSpawnerUpgradeStorage();
        soulSpawnerUpgrade = new ItemAdvancedSpawnerUpgradeSoul();
        spawner = new BlockAdvancedSpawner();
        blockInfinitySpawner = new BlockInfinitySpawner();
    }

    @Override
    public void init() {

    }

    @Override
    public void postInit() {

    }
}
