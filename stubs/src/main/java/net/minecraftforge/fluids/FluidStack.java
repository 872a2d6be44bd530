// Stand-in for Forge's FluidStack: fluid, amount and NBT tag, with copy, equality and NBT save/load.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack {
    /**
     * Keeps the Fluid object as given, while Forge keeps the fluid's id and looks the Fluid up in
     * FluidRegistry.
     */
    private final Fluid fluid;
    public int amount;
    public NBTTagCompound tag;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(Fluid fluid, int amount, NBTTagCompound tag) {
        this(fluid, amount);
        if (tag != null) this.tag = (NBTTagCompound) tag.func_74737_b();
    }

    public FluidStack(FluidStack stack, int amount) {
        this(stack.fluid, amount, stack.tag);
    }

    public Fluid getFluid() { return fluid; }
    public int getFluidID() { return fluid == null ? -1 : fluid.getID(); }
    public String getUnlocalizedName() { return fluid.getUnlocalizedName(); }
    public String getLocalizedName() { return fluid.getLocalizedName(this); }

    public FluidStack copy() { return new FluidStack(fluid, amount, tag); }

    public boolean isFluidEqual(FluidStack other) {
        // Fluids are compared by object identity, so two distinct Fluid objects with one name
        // differ here, while Forge compares fluid ids.
        return other != null && fluid == other.fluid && (tag == null ? other.tag == null : tag.equals(other.tag));
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.func_74778_a("FluidName", FluidRegistry.getFluidName(fluid));
        nbt.func_74768_a("Amount", amount);
        if (tag != null) nbt.func_74782_a("Tag", tag);
        return nbt;
    }

    public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt) {
        if (nbt == null) return null;
        Fluid fluid = FluidRegistry.getFluid(nbt.func_74779_i("FluidName"));
        if (fluid == null) return null;
        FluidStack stack = new FluidStack(fluid, nbt.func_74762_e("Amount"));
        if (nbt.func_74764_b("Tag")) stack.tag = nbt.func_74775_l("Tag");
        return stack;
    }

    @Override
    public boolean equals(Object o) { return o instanceof FluidStack && isFluidEqual((FluidStack) o); }

    @Override
    public int hashCode() { return fluid == null ? 0 : fluid.getName().hashCode(); }

    @Override
    public String toString() { return amount + "x" + (fluid == null ? "null" : fluid.getName()); }
}
