// Stand-in for IC2's InvSlotConsumableLiquidByTank: a fluid-container slot limited to the fluid its tank holds.
package ic2.core.block.invslot;

import ic2.core.block.TileEntityInventory;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidTank;

public class InvSlotConsumableLiquidByTank extends InvSlotConsumableLiquid {
    public final IFluidTank tank;

    public InvSlotConsumableLiquidByTank(TileEntityInventory base, String name, int oldStartIndex, Access access, int count, InvSide preferredSide, OpType opType, IFluidTank tank) {
        super(base, name, oldStartIndex, access, count, preferredSide, opType);
        this.tank = tank;
    }

    @Override
    protected boolean acceptsLiquid(Fluid fluid) {
        FluidStack held = tank.getFluid();
        return held == null || held.getFluid() == fluid;
    }
}
