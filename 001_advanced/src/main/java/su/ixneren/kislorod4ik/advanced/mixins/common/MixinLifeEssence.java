/*
 * Makes the localized name of Blood Magic's LifeEssence fluid ignore the stack by overwriting the
 * stack-taking getLocalizedName to return the plain Fluid name.
 */
package su.ixneren.kislorod4ik.advanced.mixins.common;

import WayofTime.alchemicalWizardry.common.LifeEssence;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = LifeEssence.class, remap = false)
public abstract class MixinLifeEssence extends Fluid {

    public MixinLifeEssence(String fluidName) {
        super(fluidName);
    }

    @Overwrite
    @Override
    public String getLocalizedName(FluidStack fluidStack) {
        return this.getLocalizedName();
    }
}
