// Stand-in for Forestry's PositionedFluidTank: a tank drawn in an NEI recipe.
package forestry.core.recipes.nei;

import net.minecraftforge.fluids.FluidTank;

public class PositionedFluidTank {
    public FluidTank tank;

    public PositionedFluidTank(FluidTank tank) {
        this.tank = tank;
    }
}
