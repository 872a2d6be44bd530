package su.ixneren.kislorod4ik.advanced.manager.configurator.util;

import ic2.core.block.invslot.InvSlot;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.manager.configurator.ConfiguratorMaker;

/**
 * Shared base for crafting-table style tiles, whose ghost crafting grid is carried; any TileEntity
 * subclass is accepted.
 */
public abstract class BaseCraftInvConfigurator<T extends TileEntity> extends ConfiguratorMaker<T> {
    public BaseCraftInvConfigurator(Class<T> targetClass) {
        super(targetClass);
    }

    /**
     * The ghost crafting grid whose pattern is carried, or null when the tile's grid is out of
     * reach here.
     */
    protected InvSlot getCraftInv(T target) {
        return null;
    }

    @Override
    protected void saveSettings(T target, NBTTagCompound config) {
        InvSlot grid = getCraftInv(target);
        if (grid == null) return;
        NBTTagCompound tag = new NBTTagCompound();
        grid.writeToNbt(tag);
        config.func_74782_a("grid", tag);
    }

    @Override
    protected void loadSettings(T target, NBTTagCompound config) {
        InvSlot grid = getCraftInv(target);
        if (grid != null) grid.readFromNbt(config.func_74775_l("grid"));
    }
}
