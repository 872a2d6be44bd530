/*
 * Adds a Forge FluidTank to an energy tile. The tank is sized from the constructor's capacity and
 * synced to clients. It is saved under the "fluidTank" NBT key, after the energy values written by
 * the parent.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles;

import lombok.Getter;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;

public abstract class TileBaseLiquidTank extends TileBaseEnergy implements ITileFieldTank {

    @Getter
    @Sync2Client
    protected final FluidTank fluidTank;
    /**
     * Both fields start at the constructor's capacity; the FluidTank's own capacity is fixed once
     * here.
     */
    public int tankCapacity;
    public int defaultTankCapacity;

    public TileBaseLiquidTank(double defaultMaxEnergy, int tankCapacity) {
        super(defaultMaxEnergy);
        defaultTankCapacity = tankCapacity;
        this.tankCapacity = tankCapacity;
        fluidTank = new FluidTank(tankCapacity);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound compound) {
        super.readFromNBTAdditional(compound);
        // The parent call comes first, so the energy values load before the tank contents.
        fluidTank.readFromNBT(compound.func_74775_l("fluidTank"));
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound compound) {
        super.writeToNBTAdditional(compound);
        compound.func_74782_a("fluidTank", fluidTank.writeToNBT(new NBTTagCompound()));
    }
}
