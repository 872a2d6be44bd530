// Stand-in for EnderIO's mod class: holds its fluids, registered with the fluid registry.
package crazypants.enderio;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class EnderIO {
    public static Fluid fluidNutrientDistillation = new Fluid("nutrient_distillation");
    public static Fluid fluidXpJuice = new Fluid("xpjuice");

    static {
        FluidRegistry.registerFluid(fluidNutrientDistillation);
        FluidRegistry.registerFluid(fluidXpJuice);
    }
}
