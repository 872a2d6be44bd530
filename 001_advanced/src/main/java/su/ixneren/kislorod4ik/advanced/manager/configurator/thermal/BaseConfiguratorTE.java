/*
 * Binds a ConfiguratorMaker to TileMachineBase by passing that class up, and adds no settings
 * handling of its own.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.thermal;

import cofh.thermalexpansion.block.machine.TileMachineBase;

import su.ixneren.kislorod4ik.advanced.manager.configurator.ConfiguratorMaker;

public class BaseConfiguratorTE extends ConfiguratorMaker<TileMachineBase> {

    public BaseConfiguratorTE() {
        super(TileMachineBase.class);
    }
}
