/*
 * Classifies a tile entity by the energy interface it takes power through (IC2 IEnergySink, CoFH
 * IEnergyStorage or CoFH IEnergyReceiver) and finds a side it accepts energy from. Each constant
 * pairs a type check with a per-side check. getAcceptableSide combines the two checks,
 * canConnected and of build on it, and isTileValid tests one given side. of tries constants in the
 * order of the given array and returns the first that connects, so a tile matching several types
 * gets the earliest of EU, RF_STORAGE, RF_RECEIVER.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

import cofh.api.energy.IEnergyReceiver;
import cofh.api.energy.IEnergyStorage;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import crazypants.enderio.conduit.TileConduitBundle;

import ic2.api.energy.tile.IEnergySink;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.ar1ls.tcaddon.api.multipart.MultipartNozzleTile;
import su.ixneren.kislorod4ik.advanced.common.utils.EnergyUnit;

public enum TypeEnergyConsumer {
    /**
     * is supported for machines of Industrial Craft 2
     * */
    EU(EnergyUnit.EU) {
        @Override
        protected boolean isRequiredTile(TileEntity tile) {
            return tile instanceof IEnergySink;
        }

        @Override
        protected boolean isAllowedSide(TileEntity tile, ForgeDirection side) {
            return ((IEnergySink) tile).acceptsEnergyFrom(tile, side);
        }
    },
    /**
     * is supported for machines that use IEnergyStorage from CoFH API
     * */
    RF_STORAGE(EnergyUnit.RF) {
        @Override
        protected boolean isRequiredTile(TileEntity tile) {
            return tile instanceof IEnergyStorage;
        }

        @Override
        protected boolean isAllowedSide(TileEntity tile, ForgeDirection direction) {
            // Any side is accepted, so getAcceptableSide returns UNKNOWN, the first entry of
            // DIRECTIONS, for every IEnergyStorage tile.
            return true;
        }
    },
    /**
     * is supported for machines that use the IEnergyReceiver from CoFH API and do not use the ability to store energy
     * */
    RF_RECEIVER(EnergyUnit.RF) {
        @Override
        protected boolean isRequiredTile(TileEntity tile) {
            return tile instanceof IEnergyReceiver;
        }

        @Override
        protected boolean isAllowedSide(TileEntity tile, ForgeDirection direction) {
            return ((IEnergyReceiver) tile).canConnectEnergy(direction);
        }
    };

    /**
     * Built once because values() creates a new array on each call; of(TileEntity) reuses this
     * one.
     */
    public static final TypeEnergyConsumer[] VALUES = values();
    /**
     * Search order for getAcceptableSide: UNKNOWN first, then the six real faces.
     */
    private static final ForgeDirection[] DIRECTIONS = new ForgeDirection[]{
            ForgeDirection.UNKNOWN,
            ForgeDirection.DOWN, ForgeDirection.UP,
            ForgeDirection.NORTH, ForgeDirection.SOUTH,
            ForgeDirection.WEST, ForgeDirection.EAST
    };

    public final EnergyUnit unit;

    TypeEnergyConsumer(EnergyUnit unit) {
        this.unit = unit;
    }

    public static TypeEnergyConsumer of(TileEntity tile, TypeEnergyConsumer[] list) {
        // Nozzle multipart tiles and conduit bundles never get a type, even when they implement
        // one of the interfaces.
        if (tile == null || tile instanceof MultipartNozzleTile || tile instanceof TileConduitBundle) return null;

        for (TypeEnergyConsumer entry : list)
            if (entry.canConnected(tile)) return entry;

        return null;
    }

    public static TypeEnergyConsumer of(TileEntity entity) {
        return of(entity, VALUES);
    }

    protected abstract boolean isRequiredTile(TileEntity tile);

    protected abstract boolean isAllowedSide(TileEntity tile, ForgeDirection side);

    /**
     * Returns the first side in DIRECTIONS that the tile accepts, or null when the tile lacks the
     * interface or refuses every side.
     */
    public ForgeDirection getAcceptableSide(TileEntity tile) {
        if (!isRequiredTile(tile)) return null;

        for (ForgeDirection side : DIRECTIONS) {
            if (isAllowedSide(tile, side)) return side;
        }

        return null;
    }

    public boolean canConnected(TileEntity tile) {
        return getAcceptableSide(tile) != null;
    }

    /**
     * Unlike canConnected, this checks only the given side.
     */
    public boolean isTileValid(TileEntity tile, ForgeDirection direction) {
        return isRequiredTile(tile) && isAllowedSide(tile, direction);
    }

    @SideOnly(Side.CLIENT)
    public String getName() {
        // Uses the first two letters of the constant name, so EU gives type.energy.eu and both RF
        // constants share type.energy.rf.
        return StatCollector.func_74838_a(String.format("type.energy.%s", name().substring(0, 2).toLowerCase()));
    }


}
