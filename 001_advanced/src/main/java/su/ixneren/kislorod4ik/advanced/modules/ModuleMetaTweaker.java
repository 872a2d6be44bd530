/*
 * Registers the lucky box breaker block and its upgrade items in preInit, unless Witchery or
 * OPEN_PC is loaded outside dev mode; the other hooks are empty.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.blocks.luckybreaker.BlockLuckyBoxBreaker;
import su.ixneren.kislorod4ik.advanced.common.items.luckmodule.ItemLuckyBreakerUpgrade;
import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;
import su.ixneren.kislorod4ik.advanced.modules.utils.Modules;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.luckyboxbreaker.ItemLuckyBreakerUpgradeConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.luckyboxbreaker.LuckyBoxBreakerConfig;
import su.ixneren.lib.api.config.MetaConfigUtils;

public class ModuleMetaTweaker implements IModule {

    public static BlockLuckyBoxBreaker luckyBoxBreaker;

    @Override
    public void preInit() {
        // Returning here also skips both config loads, so luckyBoxBreaker stays null and no
        // upgrade items exist when either mod is present.
        if ((Modules.WITCHERY.isLoaded() || Modules.OPEN_PC.isLoaded()) && !MetaAdvanced.IS_DEV) return;
        MetaConfigUtils.loadStaticMapConfig(ItemLuckyBreakerUpgradeConfig.class);
        MetaConfigUtils.loadStaticMapConfig(LuckyBoxBreakerConfig.class);

        luckyBoxBreaker = new BlockLuckyBoxBreaker();

        // Builds one ItemLuckyBreakerUpgrade per settings entry, after both configs are loaded;
        // the instances are not kept here.
        ItemLuckyBreakerUpgradeConfig.Upgrade.settings.forEach(ItemLuckyBreakerUpgrade::new);
    }

    @Override
    public void init() {

    }

    @Override
    public void postInit() {

    }

}
