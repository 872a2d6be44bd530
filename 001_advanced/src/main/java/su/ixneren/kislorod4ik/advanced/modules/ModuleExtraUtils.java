/*
 * Implements the module hooks with no work in any of the three phases.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;

public class ModuleExtraUtils implements IModule {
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
