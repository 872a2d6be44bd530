/*
 * Adds the fluid of Forestry's cached carpenter recipe to its NEI ingredients. The injection runs
 * at the end of getIngredients. When the shadowed tank, its inner tank and that tank's fluid are
 * all present, it replaces the return value with a copy of the original list plus the fluid's
 * neiStack.
 */
package su.ixneren.kislorod4ik.advanced.mixins.client.nei.fluid;

import codechicken.nei.PositionedStack;

import forestry.core.recipes.nei.PositionedFluidTank;
import forestry.factory.recipes.nei.NEIHandlerCarpenter;

import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.ixneren.kislorod4ik.advanced.common.utils.AE2FluidUtils;

@Mixin(value = NEIHandlerCarpenter.CachedCarpenterRecipe.class, remap = false)
public abstract class MixinForestryCarpenterRecipe {

    @Shadow
    public PositionedFluidTank tank;

    @Inject(method = "getIngredients", at = @At("TAIL"), cancellable = true)
    private void injectGetIngredients(CallbackInfoReturnable<List<PositionedStack>> cir) {
        if (this.tank != null && this.tank.tank != null && this.tank.tank.getFluid() != null) {
            List<PositionedStack> original = cir.getReturnValue();
            // Copying into a list sized for one extra entry keeps the list built by the original
            // method unmodified.
            ArrayList<PositionedStack> list = new ArrayList<>(original.size() + 1);
            list.addAll(original);
            list.add(AE2FluidUtils.neiStack(this.tank.tank.getFluid()));
            cir.setReturnValue(list);
        }
    }

}
