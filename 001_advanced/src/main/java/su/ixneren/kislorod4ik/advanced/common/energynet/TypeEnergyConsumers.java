/*
 * Classifies a tile entity as an IC2 EU sink or a CoFH RF storage or receiver, testing the kinds
 * in an order the caller gives, and gives each kind a translated display name.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

import cofh.api.energy.IEnergyReceiver;
import cofh.api.energy.IEnergyStorage;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.energy.tile.IEnergySink;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraftforge.common.util.ForgeDirection;

public enum TypeEnergyConsumers {
    EU,
    RF_STORAGE,
    RF_RECEIVER;

    public static final TypeEnergyConsumers[] VALUES = values();

    /**
     * Returns the first kind in list order whose isTileValid passes, so the order decides ties for
     * tiles matching several kinds; returns null for a null tile or no match.
     */
    public static TypeEnergyConsumers of(TileEntity tile, TypeEnergyConsumers[] list) {
        if (tile == null) return null;
        for (TypeEnergyConsumers type: list) if (type.isTileValid(tile)) return type;
        return null;
    }

    @SideOnly(Side.CLIENT)
    public String getName() {
        // Only the first two letters of the constant name form the key, so both RF kinds share
        // type.energy.rf.
        return StatCollector.func_74838_a(String.format("type.energy.%s", name().substring(0, 2).toLowerCase()));

    }

    public static TypeEnergyConsumers of(TileEntity entity) {
        return of(entity, VALUES);
    }

    public boolean isTileValid(TileEntity tile) {
        switch (this) {
            case EU:
                // Every check uses ForgeDirection.UNKNOWN, and the EU sink is asked with itself as
                // the emitter.
                return tile instanceof IEnergySink && ((IEnergySink) tile).acceptsEnergyFrom(tile, ForgeDirection.UNKNOWN);
            case RF_STORAGE:
                return tile instanceof IEnergyStorage;
            case RF_RECEIVER:
                return tile instanceof IEnergyReceiver && ((IEnergyReceiver) tile).canConnectEnergy(ForgeDirection.UNKNOWN);
            default:
                return false;
        }
    }
}
