/*
 * Lets a tile with a single FluidTank meet Forge's IFluidHandler by routing pipe fills and drains
 * into getFluidTank(), after the implementer's canFill and canDrain checks for the side. The other
 * defaults read that tank for screens and syncing (amount, fluid id, scaled gauge, filled share)
 * and keep it in NBT under a single key. An implementer supplies only the tank and the side
 * checks.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.IFluidHandler;

/**
 * Tile holding one fluid tank, exposed to pipes through IFluidHandler.
 */
public interface ITileFieldTank extends IFluidHandler {

    /**
     * Share of the tank that is filled, 0..1; an empty or zero-capacity tank gives 0.
     */
    static float getPercentFilled(IFluidTank tank) {
        // Example: 3000 mB in a 4000 mB tank gives 0.75; Math.min holds the share at 1 if the
        // amount ever exceeds the capacity.
        return tank == null || tank.getCapacity() <= 0 ? 0 : Math.min(1F, (float) tank.getFluidAmount() / tank.getCapacity());
    }

    /**
     * A bare amount has no capacity to compare against, so any fluid fills the whole bar.
     */
    static float getPercentFilled(long amount) {
        return amount > 0 ? 1F : 0F;
    }

    FluidTank getFluidTank();

    default int getDefaultTankCapacity() {
        return getFluidTankCapacity();
    }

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

    default int gaugeLiquidScaled(int scale) {
        // Integer division truncates: 500 mB of 8000 at scale 58 gives 29000 / 8000 = 3, and an
        // empty tank returns 0 before any division.
        return getFluidTank().getFluidAmount() <= 0 ? 0
                : getFluidTank().getFluidAmount() * scale / getFluidTank().getCapacity();
    }

    default void setTankAmount(int amount, int fluidid) {
        // Sets the content directly with the fluid found by id rather than filling, so nothing is
        // compared against the capacity.
        getFluidTank().setFluid(new FluidStack(FluidRegistry.getFluid(fluidid), amount));
    }

    default boolean needsFluid() {
        return getFluidTank().getFluidAmount() < getFluidTank().getCapacity();
    }

    /**
     * Drains from the tile's tank without a side check.
     */
    default FluidStack tankDrain(int maxDrain, boolean doDrain) {
        return getFluidTank().drain(maxDrain, doDrain);
    }

    /**
     * Only a request for the stored fluid drains; any other gives null.
     */
    default FluidStack tankDrain(FluidStack resource, boolean doDrain) {
        // Example: a tank of water drains up to 500 for a water request of 500, while a lava
        // request returns null.
        return resource != null && resource.isFluidEqual(getFluidTank().getFluid()) ? tankDrain(resource.amount, doDrain) : null;
    }

    @Override
    default int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        if (!canFill(from, resource.getFluid())) {
            return 0;
        }
        return getFluidTank().fill(resource, doFill);
    }

    @Override
    default FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {

        // The fluid match is checked before the side, so a wrong fluid returns null from any side.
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
        // This request names no fluid, so canDrain is asked with null in place of one.
        if (!canDrain(from, null)) {
            return null;
        }
        return getFluidTank().drain(maxDrain, doDrain);
    }

    @Override
    default FluidTankInfo[] getTankInfo(ForgeDirection from) {
        // One tank is reported for every side.
        return new FluidTankInfo[] {getFluidTank().getInfo()};
    }

    default void readFieldTank(NBTTagCompound compound) {
        // Reading and writing share the key fluidTank, so both must change together.
        getFluidTank().readFromNBT(compound.func_74775_l("fluidTank"));
    }

    default void writeFieldTank(NBTTagCompound compound) {
        compound.func_74782_a("fluidTank", getFluidTank().writeToNBT(new NBTTagCompound()));
    }
}
