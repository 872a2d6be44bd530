/*
 * Lets a tile expose a single Forge FluidTank through IFluidHandler. Implementors supply
 * getFluidTank and decide access through canFill and canDrain. The default methods route fill,
 * drain and tank info to that one tank and save it to NBT.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

public interface ITileFieldTank extends IFluidHandler {

    FluidTank getFluidTank();

    default int getNanoBuckets() {
        return 0;
    }

    default int getFluidTankCapacity() {
        return getFluidTank().getCapacity();
    }

    default FluidStack getFluidStackfromTank() {
        return getFluidTank().getFluid();
    }

    default Fluid getFluidfromTank() {
        return getFluidStackfromTank().getFluid();
    }

    default int getTankAmount() {
        return getFluidTank().getFluidAmount();
    }

    default int getTankFluidId() {
        return getFluidStackfromTank().getFluidID();
    }

    /**
     * Integer scaling for a gauge: 4000 mB in a 16000 mB tank at scale 58 gives 4000*58/16000 = 14
     * after truncation, and an empty tank gives 0.
     */
    default int gaugeLiquidScaled(int scale) {
        return getFluidTank().getFluidAmount() <= 0 ? 0
                : getFluidTank().getFluidAmount() * scale / getFluidTank().getCapacity();
    }

    default void setTankAmount(int amount, int fluidid) {
        // Replaces the whole tank content rather than adding to it.
        getFluidTank().setFluid(new FluidStack(FluidRegistry.getFluid(fluidid), amount));
    }

    default boolean needsFluid() {
        return getFluidTank().getFluidAmount() < getFluidTank().getCapacity();
    }

    @Override
    default int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        // The resource is dereferenced before any check, so callers must pass a non-null stack.
        if (!canFill(from, resource.getFluid())) {
            return 0;
        }
        return getFluidTank().fill(resource, doFill);
    }

    @Override
    default FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {

        // A request for a fluid the tank does not hold returns null before canDrain is asked.
        if (resource == null || !resource.isFluidEqual(this.getFluidTank().getFluid())) {
            return null;
        }

        if (!canDrain(from, resource.getFluid())) {
            return null;
        }
        return getFluidTank().drain(resource.amount, doDrain);
    }

    @Override
    default FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
        // A drain by amount names no fluid, so canDrain receives null.
        if (!canDrain(from, null)) {
            return null;
        }
        return getFluidTank().drain(maxDrain, doDrain);
    }

    @Override
    default FluidTankInfo[] getTankInfo(ForgeDirection from) {
        // Every side reports the same single tank.
        return new FluidTankInfo[] {getFluidTank().getInfo()};
    }

    default void readFieldTank(NBTTagCompound compound) {
        // Reads the sub-compound stored under the same "fluidTank" key that writeFieldTank uses.
        getFluidTank().readFromNBT(compound.func_74775_l("fluidTank"));
    }

    default void writeFieldTank(NBTTagCompound compound) {
        compound.func_74782_a("fluidTank", getFluidTank().writeToNBT(new NBTTagCompound()));
    }
}
