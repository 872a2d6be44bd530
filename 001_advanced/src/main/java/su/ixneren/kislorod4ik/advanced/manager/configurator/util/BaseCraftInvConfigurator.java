package su.ixneren.kislorod4ik.advanced.manager.configurator.util;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.manager.configurator.ConfiguratorMaker;

/**
 * Shared base for crafting-table style tiles; any TileEntity subclass is accepted.
 */
public abstract class BaseCraftInvConfigurator<T extends TileEntity> extends ConfiguratorMaker<T> {
    public BaseCraftInvConfigurator(Class<T> targetClass) {
        super(targetClass);
    }
}
