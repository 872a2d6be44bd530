/*
 * Module whose pre-init phase creates the wireless hub block; the other two phases do nothing.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import su.ixneren.kislorod4ik.advanced.common.blocks.applied.misc.BlockWirelessHub;
import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;

public class ModuleAE2Stuff implements IModule {

    /**
     * Stays null until preInit has run.
     */
    public static BlockWirelessHub blockWirelessHub;

    @Override
    public void preInit() {
        blockWirelessHub = new BlockWirelessHub();
    }

    @Override
    public void init() {
    }

    @Override
    public void postInit() {

    }
}
