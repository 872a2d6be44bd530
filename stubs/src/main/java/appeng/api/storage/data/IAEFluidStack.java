// Stand-in for AE2's IAEFluidStack: a fluid stack with a long amount.
package appeng.api.storage.data;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

public interface IAEFluidStack extends IAEStack<IAEFluidStack> {
    FluidStack getFluidStack();

    Fluid getFluid();
}
