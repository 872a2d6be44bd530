/*
 * Implements every module hook with an empty body, so this module adds nothing.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;

public class ModuleOpenComputers implements IModule {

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
