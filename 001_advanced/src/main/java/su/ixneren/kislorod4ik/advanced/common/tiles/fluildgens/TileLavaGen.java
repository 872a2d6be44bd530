/*
 * Lava variant of the vanilla fluid generator; it only supplies the fluid, cost and yield that the
 * shared setup turns into slots, tank and buffer.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.fluildgens;

import net.minecraftforge.fluids.FluidRegistry;

/**
 * Fluid generator making lava: 1000 EU give 100 mB.
 */
public class TileLavaGen extends TileVanillaFluidGen {
    public static final double ENERGY_PER_OPERATION = 1000;
    public static final int FLUID_PER_OPERATION = 100;

    public TileLavaGen() {
        // With the 16 000 mB tank, filling it from empty takes 160 operations, or 160 000 EU.
        super(FluidRegistry.LAVA, ENERGY_PER_OPERATION, FLUID_PER_OPERATION);
    }

    @Override
    public String func_145825_b() {
        return "lavaGenerator";
    }
}
