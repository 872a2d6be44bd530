/*
 * Sets up the shared vanilla fluid-generator base for water by passing the registry's water fluid
 * and the two per-operation constants, and names the tile waterGenerator.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.fluildgens;

import net.minecraftforge.fluids.FluidRegistry;

/**
 * Fluid generator making water: 100 EU give 1000 mB.
 */
public class TileWaterGen extends TileVanillaFluidGen {
    public static final double ENERGY_PER_OPERATION = 100;
    public static final int FLUID_PER_OPERATION = 1000;

    public TileWaterGen() {
        super(FluidRegistry.WATER, ENERGY_PER_OPERATION, FLUID_PER_OPERATION);
    }

    @Override
    public String func_145825_b() {
        return "waterGenerator";
    }
}
