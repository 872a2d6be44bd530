/*
 * Binds a ConfiguratorMaker to AbstractPoweredMachineEntity by passing that class up, and adds no
 * settings handling of its own.
 */
package su.ixneren.kislorod4ik.advanced.manager.configurator.enderio;

import crazypants.enderio.machine.AbstractPoweredMachineEntity;

import su.ixneren.kislorod4ik.advanced.manager.configurator.ConfiguratorMaker;

public class BaseConfiguratorEIO extends ConfiguratorMaker<AbstractPoweredMachineEntity> {

    public BaseConfiguratorEIO() {
        super(AbstractPoweredMachineEntity.class);
    }
}
