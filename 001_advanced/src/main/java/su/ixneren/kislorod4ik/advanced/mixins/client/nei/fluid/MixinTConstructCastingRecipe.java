/*
 * Appends the molten metal of TConstruct's cached casting recipe to the end of getIngredients.
 * When the shadowed metal tank and its fluid are present, the injection swaps the return value for
 * a copy of the original list with the metal's neiStack added last. Otherwise the original list is
 * returned.
 */
package su.ixneren.kislorod4ik.advanced.mixins.client.nei.fluid;

import codechicken.nei.PositionedStack;

import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.ixneren.kislorod4ik.advanced.common.utils.AE2FluidUtils;

import tconstruct.plugins.nei.RecipeHandlerBase;
import tconstruct.plugins.nei.RecipeHandlerCastingBase;

@Mixin(value = RecipeHandlerCastingBase.CachedCastingRecipe.class,
        remap = false)
public class MixinTConstructCastingRecipe {

    @Shadow
    private RecipeHandlerBase.FluidTankElement metal;

    @Inject(method = "getIngredients",
            at = @At("TAIL"),
            cancellable = true)
    private void injectGetIngredients(CallbackInfoReturnable<List<PositionedStack>> cir) {
        if (metal != null && metal.fluid != null) {
            List<PositionedStack> original = cir.getReturnValue();
            // The copy leaves the list returned by the original method untouched.
            ArrayList<PositionedStack> list = new ArrayList<>(original.size() + 1);
            list.addAll(original);
            list.add(AE2FluidUtils.neiStack(metal.fluid));
            cir.setReturnValue(list);
        }
    }

}
