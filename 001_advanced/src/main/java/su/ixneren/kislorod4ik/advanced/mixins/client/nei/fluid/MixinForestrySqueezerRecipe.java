/*
 * Makes Forestry's cached squeezer recipe implement ExtendedCachedRecipe. Its generateDopResult
 * adds the neiStack of the shadowed tank's fluid to a list supplied by the caller.
 */
package su.ixneren.kislorod4ik.advanced.mixins.client.nei.fluid;

import codechicken.nei.PositionedStack;

import forestry.core.recipes.nei.PositionedFluidTank;
import forestry.factory.recipes.nei.NEIHandlerSqueezer;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import su.ixneren.ae2.nei.ExtendedCachedRecipe;
import su.ixneren.kislorod4ik.advanced.common.utils.AE2FluidUtils;

@Mixin(value = NEIHandlerSqueezer.CachedSqueezerRecipe.class, remap = false)
public abstract class MixinForestrySqueezerRecipe implements ExtendedCachedRecipe {

    @Shadow
    public PositionedFluidTank tank;

    @Override
    public void generateDopResult(List<PositionedStack> list) {
        // When the tank holder, its tank or the fluid is null, nothing is added and the list is
        // left as given.
        if (this.tank != null && this.tank.tank != null && this.tank.tank.getFluid() != null) list.add(AE2FluidUtils.neiStack(this.tank.tank.getFluid()));
    }

}
