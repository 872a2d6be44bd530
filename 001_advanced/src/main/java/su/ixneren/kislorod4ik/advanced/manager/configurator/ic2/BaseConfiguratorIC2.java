/*
 * Narrows ConfiguratorMaker to subclasses of TileEntityInventory; the concrete IC2 configurators
 * pass their tile class through this constructor.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.ic2;

import ic2.core.block.TileEntityInventory;

import su.ixneren.kislorod4ik.advanced.manager.configurator.ConfiguratorMaker;

public abstract class BaseConfiguratorIC2<T extends TileEntityInventory> extends ConfiguratorMaker<T> {
    protected BaseConfiguratorIC2(Class<T> targetClass) {
        super(targetClass);
    }
}
