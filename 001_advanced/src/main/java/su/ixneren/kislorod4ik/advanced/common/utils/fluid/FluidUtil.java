package su.ixneren.kislorod4ik.advanced.common.utils.fluid;

import lombok.experimental.UtilityClass;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidContainerItem;

import org.apache.commons.lang3.tuple.ImmutablePair;

/**
 * Filling of fluid containers: items that hold fluid themselves (IFluidContainerItem) and empty
 * containers registered in FluidContainerRegistry.
 */
@UtilityClass
public class FluidUtil {

    /**
     * How much of the fluid one such container takes; 0 when it cannot hold the fluid.
     */
    public int getCapacity(ItemStack container, Fluid fluid) {
        if (container == null || fluid == null) return 0;
        if (container.func_77973_b() instanceof IFluidContainerItem item) {
            // A one-item copy is probed, so the result is per container and the given stack is
            // never filled.
            ItemStack probe = container.func_77946_l();
            probe.field_77994_a = 1;
            // Offering Integer.MAX_VALUE with doFill false returns the container's full free room.
            return item.fill(probe, new FluidStack(fluid, Integer.MAX_VALUE), false);
        }
        FluidContainerRegistry.FluidContainerData data = findEmpty(container, fluid);
        // A registered empty container takes exactly the amount of its filled form.
        return data == null ? 0 : data.fluid.amount;
    }

    /**
     * Fills one container with the fluid: left is the amount taken, right the filled container
     * (null when nothing could be filled). The given stack is not changed.
     */
    public ImmutablePair<Integer, ItemStack> fillStack(ItemStack container, FluidStack fluid) {
        if (container == null || fluid == null || fluid.amount <= 0) return ImmutablePair.of(0, null);
        ItemStack result = container.func_77946_l();
        result.field_77994_a = 1;
        if (result.func_77973_b() instanceof IFluidContainerItem item) {
            // The fluid is copied so the container cannot change the caller's FluidStack.
            int filled = item.fill(result, fluid.copy(), true);
            return filled > 0 ? ImmutablePair.of(filled, result) : ImmutablePair.of(0, null);
        }
        FluidContainerRegistry.FluidContainerData data = findEmpty(container, fluid.getFluid());
        // Registered containers are filled whole or not at all, so the offered fluid must cover
        // the full amount.
        if (data == null || data.fluid.amount > fluid.amount) return ImmutablePair.of(0, null);
        // The registry's filled stack is copied so the registered one is never handed out.
        return ImmutablePair.of(data.fluid.amount, data.filledContainer.func_77946_l());
    }

    /**
     * Returns the first registered entry whose empty container has the same item and damage and
     * whose fluid is the same.
     */
    private FluidContainerRegistry.FluidContainerData findEmpty(ItemStack container, Fluid fluid) {
        for (FluidContainerRegistry.FluidContainerData data : FluidContainerRegistry.getRegisteredFluidContainerData()) {
            if (data.emptyContainer != null && data.fluid != null && data.fluid.getFluid() == fluid
                && data.emptyContainer.func_77969_a(container)) {
                return data;
            }
        }
        return null;
    }
}
