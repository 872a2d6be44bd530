/*
 * Loads the EnderIO addon config, then may create the advanced killer block during preInit.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.blocks.enderio.BlockAdvancedKillerJoe;
import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;
import su.ixneren.kislorod4ik.advanced.modules.utils.Modules;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.enderio.BaseEnderIOConfig;
import su.ixneren.lib.api.config.MetaConfigUtils;

public class ModuleEnderIO implements IModule {

    public static BlockAdvancedKillerJoe blockAdvancedKillerJoe;

    @Override
    public void preInit() {
        MetaConfigUtils.loadStaticMapConfig(
            BaseEnderIOConfig.class
        );

        // The block is created only when OpenPC is loaded or in a dev build; otherwise the field
        // stays null.
        if (Modules.OPEN_PC.isLoaded() || MetaAdvanced.IS_DEV)
            blockAdvancedKillerJoe = new BlockAdvancedKillerJoe();
    }

    @Override
    public void init() {

    }

    @Override
    public void postInit() {

    }
}
