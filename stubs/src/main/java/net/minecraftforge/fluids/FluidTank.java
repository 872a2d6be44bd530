// Stand-in for Forge's FluidTank: holds one fluid up to its capacity, with real fill/drain and NBT.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class FluidTank implements IFluidTank {
    protected FluidStack fluid;
    protected int capacity;
    /**
     * Never assigned here, so no fluid events are fired, while Forge fires filling and draining
     * events for the tank's tile.
     */
    protected TileEntity tile;

    public FluidTank(int capacity) { this(null, capacity); }

    public FluidTank(FluidStack fluid, int capacity) {
        this.fluid = fluid;
        this.capacity = capacity;
    }

    public FluidTank(Fluid fluid, int amount, int capacity) { this(new FluidStack(fluid, amount), capacity); }

    public FluidTank readFromNBT(NBTTagCompound nbt) {
        fluid = nbt.func_74764_b("Empty") ? null : FluidStack.loadFluidStackFromNBT(nbt);
        return this;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        if (fluid != null) fluid.writeToNBT(nbt);
        else nbt.func_74778_a("Empty", "");
        return nbt;
    }

    public void setFluid(FluidStack fluid) { this.fluid = fluid; }
    public void setCapacity(int capacity) { this.capacity = capacity; }

    @Override public FluidStack getFluid() { return fluid; }
    @Override public int getFluidAmount() { return fluid == null ? 0 : fluid.amount; }
    @Override public int getCapacity() { return capacity; }
    @Override public FluidTankInfo getInfo() { return new FluidTankInfo(this); }

    @Override
    public int fill(FluidStack resource, boolean doFill) {
        if (resource == null || resource.amount <= 0) return 0;
        if (fluid == null) {
            int filled = Math.min(capacity, resource.amount);
            if (doFill) fluid = new FluidStack(resource, filled);
            return filled;
        }
        if (!fluid.isFluidEqual(resource)) return 0;
        int filled = Math.min(capacity - fluid.amount, resource.amount);
        if (filled < 0) filled = 0;
        if (doFill) fluid.amount += filled;
        return filled;
    }

    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        // A maxDrain of zero or less gives null here, while Forge returns a stack of amount zero.
        if (fluid == null || maxDrain <= 0 || fluid.amount <= 0) return null;
        int drained = Math.min(fluid.amount, maxDrain);
        FluidStack out = new FluidStack(fluid, drained);
        if (doDrain) {
            fluid.amount -= drained;
            if (fluid.amount <= 0) fluid = null;
        }
        return out;
    }
}
