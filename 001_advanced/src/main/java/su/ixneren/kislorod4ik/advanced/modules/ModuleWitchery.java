/*
 * preInit, init and postInit are all empty, so this module registers nothing.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;

public class ModuleWitchery implements IModule {
    @Override
    public void preInit() {

    }

    @Override
    public void init() {

    }

    @Override
    public void postInit() {

    }
}
