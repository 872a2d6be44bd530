/*
 * Shows the output of TConstruct's cached melting recipe as the neiStack of its shadowed output
 * fluid. getResult is intercepted at its start and returns that stack when the tank and its fluid
 * exist.
 */
package su.ixneren.kislorod4ik.advanced.mixins.client.nei.fluid;

import codechicken.nei.PositionedStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.ixneren.kislorod4ik.advanced.common.utils.AE2FluidUtils;

import tconstruct.plugins.nei.RecipeHandlerBase;
import tconstruct.plugins.nei.RecipeHandlerMelting;

@Mixin(value = RecipeHandlerMelting.CachedMeltingRecipe.class,
        remap = false)
public class MixinTConstructMeltingRecipe {

    @Shadow
    private RecipeHandlerBase.FluidTankElement output;

    @Inject(method = "getResult",
            at = @At("HEAD"),
            cancellable = true)
    private void injectGetResult(CallbackInfoReturnable<PositionedStack> cir) {
        // Otherwise no value is set, and the original getResult runs and keeps its result.
        if (output != null && output.fluid != null) {
            cir.setReturnValue(AE2FluidUtils.neiStack(output.fluid));
        }
    }

}
