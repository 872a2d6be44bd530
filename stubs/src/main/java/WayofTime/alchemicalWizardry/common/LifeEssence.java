// Stand-in for Blood Magic's LifeEssence: the Life Essence fluid.
package WayofTime.alchemicalWizardry.common;

import net.minecraftforge.fluids.Fluid;

public class LifeEssence extends Fluid {
    public LifeEssence(String name) {
        super(name);
    }
}
