/*
 * Loads the Immersive config in preInit and builds the advanced fermenter block only when Witchery
 * is loaded or the build is a dev build; init and postInit do nothing.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.blocks.immersive.BlockAdvancedIEFermenter;
import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;
import su.ixneren.kislorod4ik.advanced.modules.utils.Modules;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.immersive.BaseImmersiveConfig;
import su.ixneren.lib.api.config.MetaConfigUtils;

public class ModuleImmersive implements IModule {

    public static BlockAdvancedIEFermenter blockAdvancedIEFermenter;

    @Override
    public void preInit() {
        MetaConfigUtils.loadStaticMapConfig(BaseImmersiveConfig.class);
        // Config loading above runs regardless; this guard only decides the block, which otherwise
        // stays null.
        if (!Modules.WITCHERY.isLoaded() && !(MetaAdvanced.IS_DEV)) return;
        blockAdvancedIEFermenter = new BlockAdvancedIEFermenter();
    }

    @Override
    public void init() {

    }

    @Override
    public void postInit() {

    }
}
