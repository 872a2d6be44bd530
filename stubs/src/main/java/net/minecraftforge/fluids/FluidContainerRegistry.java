// Stand-in for Forge's FluidContainerRegistry: holds filled/empty container pairs (the lava bucket from the start) and looks them up.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public final class FluidContainerRegistry {
    private static final List<FluidContainerData> DATA = new ArrayList<>();

    static {
        // Only the lava bucket is registered here at load, while Forge also registers the water
        // bucket and the water bottle.
        registerFluidContainer(new FluidContainerData(new FluidStack(FluidRegistry.LAVA, 1000), new ItemStack(Items.field_151129_at), new ItemStack(Items.field_151133_ar)));
    }

    private FluidContainerRegistry() {}

    public static boolean registerFluidContainer(FluidContainerData data) {
        if (data.fluid == null || data.filledContainer == null) return false;
        // A filled container that is already registered is added again, and find returns the first
        // match, while Forge returns false for it and posts a registration event, which this stub
        // never does.
        DATA.add(data);
        return true;
    }

    public static FluidContainerData[] getRegisteredFluidContainerData() {
        return DATA.toArray(new FluidContainerData[0]);
    }

    public static FluidStack getFluidForFilledItem(ItemStack container) {
        FluidContainerData data = find(container);
        return data == null ? null : data.fluid.copy();
    }

    public static ItemStack drainFluidContainer(ItemStack container) {
        FluidContainerData data = find(container);
        return data == null || data.emptyContainer == null ? null : data.emptyContainer.func_77946_l();
    }

    public static boolean isFilledContainer(ItemStack container) {
        return getFluidForFilledItem(container) != null;
    }

    public static boolean isEmptyContainer(ItemStack container) {
        if (container == null) return false;
        for (FluidContainerData data : DATA)
            if (data.emptyContainer != null && data.emptyContainer.func_77969_a(container)) return true;
        return false;
    }

    private static FluidContainerData find(ItemStack container) {
        if (container == null) return null;
        for (FluidContainerData data : DATA)
            if (data.filledContainer.func_77969_a(container)) return data;
        return null;
    }

    public static class FluidContainerData {
        public final FluidStack fluid;
        public final ItemStack filledContainer;
        public final ItemStack emptyContainer;

        public FluidContainerData(FluidStack stack, ItemStack filledContainer, ItemStack emptyContainer) {
            this.fluid = stack;
            this.filledContainer = filledContainer;
            this.emptyContainer = emptyContainer;
        }
    }
}
