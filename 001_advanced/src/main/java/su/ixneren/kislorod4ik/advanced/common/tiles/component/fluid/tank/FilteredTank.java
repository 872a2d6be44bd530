package su.ixneren.kislorod4ik.advanced.common.tiles.component.fluid.tank;

import java.util.Collection;

import lombok.Getter;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

/**
 * Tank that takes only the listed fluids, from outside and by fill.
 */
public class FilteredTank extends StandardTank {

    /**
     * The same collection passed in is kept, not a copy.
     */
    @Getter
    private final Collection<Fluid> filters;

    public FilteredTank(int capacity, Collection<Fluid> filters) {
        this(capacity, filters, TankMode.DEFAULT);
    }

    public FilteredTank(int capacity, Collection<Fluid> filters, TankMode mode) {
        super(capacity, mode);
        // Kept by reference, so fluids added to the list later are accepted too.
        this.filters = filters;
    }

    /**
     * A null fluid is never accepted.
     */
    @Override
    public boolean accepts(Fluid fluid) {
        return fluid != null && filters.contains(fluid);
    }

    @Override
    public int fill(FluidStack resource, boolean doFill) {
        // A null stack, or a fluid not in the list, fills nothing, whether the fill is simulated
        // or not.
        if (resource == null || !accepts(resource.getFluid())) return 0;
        return super.fill(resource, doFill);
    }
}
