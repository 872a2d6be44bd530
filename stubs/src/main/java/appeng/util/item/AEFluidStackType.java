// Stand-in for the AE2 fork's fluid stack type (id "fluid"): fluid containers are the registered containers and IFluidContainerItems.
package appeng.util.item;

import appeng.api.storage.data.IAEFluidStack;
import appeng.api.storage.data.IAEStackType;
import appeng.api.storage.data.IItemList;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.IFluidContainerItem;

public final class AEFluidStackType implements IAEStackType<IAEFluidStack> {
    public static final AEFluidStackType FLUID_STACK_TYPE = new AEFluidStackType();

    @Override
    public String getId() {
        return "fluid";
    }

    @Override
    public IAEFluidStack loadStackFromNBT(NBTTagCompound tag) {
        return AEFluidStack.loadFluidStackFromNBT(tag);
    }

    @Override
    public boolean isContainerItem(ItemStack stack) {
        return stack != null && (stack.func_77973_b() instanceof IFluidContainerItem
            || FluidContainerRegistry.isFilledContainer(stack) || FluidContainerRegistry.isEmptyContainer(stack));
    }

    @Override
    public IAEFluidStack getStackFromContainerItem(ItemStack stack) {
        if (stack == null) return null;
        if (stack.func_77973_b() instanceof IFluidContainerItem item) return AEFluidStack.create(item.getFluid(stack));
        return AEFluidStack.create(FluidContainerRegistry.getFluidForFilledItem(stack));
    }

    @Override
    public IItemList<IAEFluidStack> createList() {
        return new AEStackList<>();
    }
}
