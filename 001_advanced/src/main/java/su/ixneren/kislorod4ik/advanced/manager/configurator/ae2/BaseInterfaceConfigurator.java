/*
 * Common base for the AE2 interface makers; it narrows the target to AE2 tiles and adds nothing
 * else to ConfiguratorMaker.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.ae2;

import appeng.tile.AEBaseTile;

import su.ixneren.kislorod4ik.advanced.manager.configurator.ConfiguratorMaker;

public abstract class BaseInterfaceConfigurator<T extends AEBaseTile> extends ConfiguratorMaker<T> {
    public BaseInterfaceConfigurator(Class<T> targetClass) {
        super(targetClass);
    }
}
