/*
 * Creates the advanced bio reactor and steam boiler blocks during preInit and keeps them in static
 * fields; init and postInit are empty.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import lombok.NoArgsConstructor;

import su.ixneren.kislorod4ik.advanced.common.blocks.mrf.BlockAdvancedBioReactor;
import su.ixneren.kislorod4ik.advanced.common.blocks.mrf.BlockAdvancedSteamBoiler;
import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;

@NoArgsConstructor
public class ModuleMineFactoryReloaded implements IModule {

    public static BlockAdvancedBioReactor blockAdvancedBioReactor;
    public static BlockAdvancedSteamBoiler blockAdvancedSteamBoiler;

    @Override
    public void preInit() {
        // Unlike the Immersive and MetaTweaker modules, no config is loaded and no guard applies,
        // so both blocks are always built.
        blockAdvancedBioReactor = new BlockAdvancedBioReactor();
        blockAdvancedSteamBoiler = new BlockAdvancedSteamBoiler();
    }

    @Override
    public void init() {

    }

    @Override
    public void postInit() {

    }
}
