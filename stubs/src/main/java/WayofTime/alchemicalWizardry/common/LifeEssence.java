// Stand-in for Blood Magic's LifeEssence: the Life Essence fluid.
package WayofTime.alchemicalWizardry.common;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

public class LifeEssence extends Fluid {
    public LifeEssence(String name) {
        super(name);
    }

    @Override
    public String getLocalizedName(FluidStack stack) {
        return super.getLocalizedName(stack);
    }
}
