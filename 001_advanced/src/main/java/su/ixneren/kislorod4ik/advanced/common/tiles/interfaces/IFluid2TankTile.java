/*
 * Splits a fluid tile into an input tank that is filled from outside and an output tank that is
 * drained from outside, and maps Forge fluid handler calls onto those two tanks. Fill checks go to
 * the input tank and drain checks to the output tank, and the one tank exposed through
 * getFluidTank is the input tank. Simulated fill and drain helpers work on any tank. A capacity
 * resize first discards excess fluid, and the two tanks are saved under separate NBT keys.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

import javax.annotation.Nonnull;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidTank;

public interface IFluid2TankTile extends ITileFieldTank {

    @Nonnull
    FluidTank getInputTank();

    @Nonnull
    FluidTank getOutputTank();

    @Override
    default FluidTank getFluidTank() {
        return this.getInputTank();
    }

    @Override
    default FluidStack tankDrain(int maxDrain, boolean doDrain) {
        return this.getOutputTank()
            .drain(maxDrain, doDrain);
    }

    @Override
    default FluidStack tankDrain(FluidStack resource, boolean doDrain) {
        // Drains by amount only when the requested fluid matches what the output tank holds; a
        // null request or a mismatch gives null.
        return resource != null && resource.isFluidEqual(
            this.getOutputTank()
                .getFluid()) ? this.tankDrain(resource.amount, doDrain) : null;
    }

    @Override
    default int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        // Fills only when the input tank is empty or already holds the same fluid; otherwise
        // nothing is accepted and 0 is returned.
        return !this.canFill(from, resource.getFluid()) ? 0
            : this.getInputTank()
                .fill(resource, doFill);
    }

    @Override
    default FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
        return resource != null && resource.isFluidEqual(
            this.getOutputTank()
                .getFluid())
                    ? !this.canDrain(from, resource.getFluid()) ? null
                        : this.getOutputTank()
                            .drain(resource.amount, doDrain)
                    : null;
    }

    @Override
    default FluidStack drain(ForgeDirection from, int quantityMax, boolean doEmpty) {
        // Drains by quantity without a canDrain check, so it takes whatever fluid the output tank
        // holds.
        return this.getOutputTank()
            .drain(quantityMax, doEmpty);
    }

    @Override
    default boolean canFill(ForgeDirection from, Fluid fluid) {
        // An empty input tank accepts any fluid, and a non-empty one only the fluid it already
        // holds, compared against a one-unit stack.
        return this.getInputTank()
            .getFluid() == null
                || this.getInputTank()
                    .getFluid()
                    .isFluidEqual(new FluidStack(fluid, 1));
    }

    @Override
    default boolean canDrain(ForgeDirection from, Fluid fluid) {
        FluidStack fluidStack = this.getOutputTank()
            .getFluid();
        return fluidStack != null && fluidStack.isFluidEqual(new FluidStack(fluid, 1));
    }

    default int tankFill(IFluidTank tank, FluidStack resource, boolean doFill) {
        return tank.fill(resource, doFill);
    }

    default boolean tryTankFill(IFluidTank tank, FluidStack resource) {
        // A null resource counts as success. Otherwise the fill is only simulated and succeeds
        // when the tank would take the whole amount; 1000 offered with 600 of space gives false.
        if (resource == null) return true;
        int result = this.tankFill(tank, resource, false);
        return result == resource.amount;
    }

    default boolean tryTankDrain(IFluidTank tank, FluidStack resource) {
        if (resource == null) return true;
        // Succeeds only if a simulated drain returns the full requested amount of the matching
        // fluid.
        FluidStack result = this.tankDrain(tank, resource, false);
        return result != null && result.amount == resource.amount;
    }

    default FluidStack tankDrain(IFluidTank tank, int maxDrain, boolean doDrain) {
        return tank.drain(maxDrain, doDrain);
    }

    default FluidStack tankDrain(IFluidTank tank, FluidStack resource, boolean doDrain) {
        return resource != null && resource.isFluidEqual(tank.getFluid()) ? this
            .tankDrain(tank, resource.amount, doDrain) : null;
    }

    @Override
    default FluidTankInfo[] getTankInfo(ForgeDirection from) {
        // Input tank info comes first and output tank info second.
        return new FluidTankInfo[] { this.getInputTank()
            .getInfo(), this.getOutputTank()
                .getInfo() };
    }

    default void updateCapacity(FluidTank tank, int newCapacity) {
        // Excess fluid is drained before shrinking, so the tank never holds more than its
        // capacity; 8000 in a tank resized to 4000 drains 4000 and then sets the capacity.
        if (tank.getFluidAmount() > newCapacity) {
            tank.drain(tank.getFluidAmount() - newCapacity, true);
        }

        tank.setCapacity(newCapacity);
    }

    @Override
    default void readFieldTank(NBTTagCompound tag) {
        // These keys must match the ones written in writeFieldTank.
        this.getInputTank()
            .readFromNBT(tag.func_74775_l("inputFluidTank"));
        this.getOutputTank()
            .readFromNBT(tag.func_74775_l("outputFluidTank"));
    }

    @Override
    default void writeFieldTank(NBTTagCompound tag) {
        tag.func_74782_a(
            "inputFluidTank",
            this.getInputTank()
                .writeToNBT(new NBTTagCompound()));
        tag.func_74782_a(
            "outputFluidTank",
            this.getOutputTank()
                .writeToNBT(new NBTTagCompound()));
    }
}
