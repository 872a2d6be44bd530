/*
 * Replaces getIngredients on Forestry's cached bottler recipe so the fluid in its shadowed tank is
 * listed as an extra neiStack ingredient. The superclass list is returned, with the fluid appended
 * only when the tank holder, its tank and that tank's fluid are all present.
 */
package su.ixneren.kislorod4ik.advanced.mixins.client.nei.fluid;

import codechicken.nei.PositionedStack;

import forestry.core.recipes.nei.PositionedFluidTank;
import forestry.core.recipes.nei.RecipeHandlerBase;
import forestry.factory.recipes.nei.NEIHandlerBottler;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import su.ixneren.kislorod4ik.advanced.common.utils.AE2FluidUtils;

@Mixin(value = NEIHandlerBottler.CachedBottlerRecipe.class, remap = false)
public abstract class MixinForestryBottlerRecipe extends RecipeHandlerBase.CachedBaseRecipe {

    @Shadow
    public PositionedFluidTank fluid;

    protected MixinForestryBottlerRecipe(RecipeHandlerBase handler) {
        handler.super();
    }

    @Override
    public List<PositionedStack> getIngredients() {
        // The fluid is added straight to the list that super returns, so that list is changed in
        // place.
        List<PositionedStack> list = super.getIngredients();
        if (this.fluid != null && this.fluid.tank != null && this.fluid.tank.getFluid() != null) {
            list.add(AE2FluidUtils.neiStack(this.fluid.tank.getFluid()));
        }
        return list;
    }

}
