/*
 * A Forge FluidTank carrying a mutable TankMode that decides whether outside code may fill or
 * drain it. Fill permission also requires a non-null fluid. It adds empty and full checks based on
 * the stored amount versus capacity.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.component.fluid.tank;

import lombok.Getter;
import lombok.Setter;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

public class StandardTank extends FluidTank {

    @Getter
    @Setter
    private TankMode mode;

    public StandardTank(final int capacity) {
        this(capacity, TankMode.DEFAULT);
    }

    public StandardTank(final int capacity, final TankMode mode) {
        super(capacity);
        this.mode = mode;
    }

    public StandardTank(final FluidStack fluid, final int capacity, final TankMode mode) {
        super(capacity);
        this.mode = mode;
        setFluid(fluid);
    }

    public boolean canBeFilledExternally(final Fluid fluid) {
        return mode.canFillExternally() && accepts(fluid);
    }

    public boolean canBeDrainedExternally() {
        return mode.canDrainExternally();
    }

    /**
     * Accepts any non-null fluid; this is the only fluid restriction applied by
     * canBeFilledExternally.
     */
    public boolean accepts(final Fluid fluid) {
        return fluid != null;
    }

    public boolean isEmpty() {
        final FluidStack fluid = getFluid();
        return fluid == null || fluid.amount <= 0;
    }

    /**
     * A tank with no fluid stack is never full, even at capacity 0.
     */
    public boolean isFull() {
        final FluidStack fluid = getFluid();
        return fluid != null && fluid.amount >= getCapacity();
    }

    public StandardTank withMode(final TankMode mode) {
        this.mode = mode;
        return this;
    }
}
