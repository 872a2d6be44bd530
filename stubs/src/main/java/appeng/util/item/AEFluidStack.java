// Stand-in for AE2's AEFluidStack: a fluid with a long amount; equal type = same fluid and NBT.
package appeng.util.item;

import appeng.api.storage.data.IAEFluidStack;
import appeng.api.storage.data.IAEStackType;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraft.nbt.NBTTagCompound;

public final class AEFluidStack implements IAEFluidStack {
    private final FluidStack definition;
    private long amount;

    private AEFluidStack(FluidStack stack, long amount) {
        this.definition = stack.copy();
        this.definition.amount = 1;
        this.amount = amount;
    }

    public static AEFluidStack create(FluidStack stack) {
        return stack == null || stack.getFluid() == null ? null : new AEFluidStack(stack, stack.amount);
    }

    public static IAEFluidStack loadFluidStackFromNBT(NBTTagCompound tag) {
        FluidStack stack = FluidStack.loadFluidStackFromNBT(tag);
        return stack == null ? null : new AEFluidStack(stack, tag.func_74764_b("Cnt") ? tag.func_74763_f("Cnt") : stack.amount);
    }

    @Override
    public FluidStack getFluidStack() {
        FluidStack ret = definition.copy();
        ret.amount = (int) Math.min(Integer.MAX_VALUE, amount);
        return ret;
    }

    @Override
    public Fluid getFluid() {
        return definition.getFluid();
    }

    @Override
    public long getStackSize() {
        return amount;
    }

    @Override
    public IAEFluidStack setStackSize(long size) {
        this.amount = size;
        return this;
    }

    @Override
    public void add(IAEFluidStack option) {
        if (option != null) amount += option.getStackSize();
    }

    @Override
    public IAEFluidStack copy() {
        return new AEFluidStack(definition, amount);
    }

    @Override
    public boolean isSameType(Object other) {
        FluidStack fs;
        if (other instanceof IAEFluidStack ae) fs = ae.getFluidStack();
        else if (other instanceof FluidStack st) fs = st;
        else return false;
        return definition.isFluidEqual(fs);
    }

    @Override
    public boolean isItem() {
        return false;
    }

    @Override
    public String getDisplayName() {
        return definition.getLocalizedName();
    }

    @Override
    public IAEStackType<IAEFluidStack> getStackType() {
        return AEFluidStackType.FLUID_STACK_TYPE;
    }

    @Override
    public void writeToNBT(NBTTagCompound tag) {
        definition.writeToNBT(tag);
        tag.func_74772_a("Cnt", amount);
    }

    /**
     * Only another IAEFluidStack can be equal here; AE2's AEFluidStack also counts a plain
     * FluidStack of the same fluid and NBT as equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof IAEFluidStack && isSameType(o);
    }

    @Override
    public int hashCode() {
        return definition.hashCode();
    }

    @Override
    public String toString() {
        return amount + "x" + definition.getFluid().getName();
    }
}
