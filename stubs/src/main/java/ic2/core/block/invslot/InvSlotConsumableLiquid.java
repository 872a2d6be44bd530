// Stand-in for IC2's InvSlotConsumableLiquid: a slot for fluid containers that are drained into or filled from a tank.
package ic2.core.block.invslot;

import ic2.core.block.TileEntityInventory;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidContainerItem;

public abstract class InvSlotConsumableLiquid extends InvSlot {
    protected final OpType opType;

    public InvSlotConsumableLiquid(TileEntityInventory base, String name, int oldStartIndex, Access access, int count, InvSide preferredSide, OpType opType) {
        super(base, name, oldStartIndex, access, count, preferredSide);
        this.opType = opType;
    }

    public InvSlotConsumableLiquid(TileEntityInventory base, String name, int oldStartIndex, int count) {
        this(base, name, oldStartIndex, Access.I, count, InvSide.TOP, OpType.Drain);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        if (stack == null) return false;
        FluidStack fluid = stack.func_77973_b() instanceof IFluidContainerItem item ? item.getFluid(stack)
            : FluidContainerRegistry.getFluidForFilledItem(stack);
        if (opType == OpType.Drain) return fluid != null && acceptsLiquid(fluid.getFluid());
        return stack.func_77973_b() instanceof IFluidContainerItem ? fluid == null || acceptsLiquid(fluid.getFluid())
            : FluidContainerRegistry.isEmptyContainer(stack);
    }

    protected boolean acceptsLiquid(Fluid fluid) {
        return true;
    }

    public enum OpType {
        Drain, Fill
    }
}
