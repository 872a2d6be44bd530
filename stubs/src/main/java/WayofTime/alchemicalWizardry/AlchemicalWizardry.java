// Stand-in for Blood Magic's mod class: holds the Life Essence fluid, registered with the fluid registry.
package WayofTime.alchemicalWizardry;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

import WayofTime.alchemicalWizardry.common.LifeEssence;

public class AlchemicalWizardry {
    public static Fluid lifeEssenceFluid = new LifeEssence("Life Essence");

    static {
        FluidRegistry.registerFluid(lifeEssenceFluid);
    }
}
