/*
 * Changes EnderIO's cached vat recipe so its fluids reach NEI as stacks built by
 * AE2FluidUtils.neiStack. getResult is intercepted at its start: when the shadowed result fluid is
 * set, its neiStack replaces the original output. getIngredients is intercepted at its end and
 * gets the neiStack of inFluid appended when that fluid is set. In every other case both methods
 * keep their original results.
 */
package su.ixneren.kislorod4ik.advanced.mixins.client.nei.fluid;

import codechicken.nei.PositionedStack;

import crazypants.enderio.nei.VatRecipeHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.ixneren.kislorod4ik.advanced.common.utils.AE2FluidUtils;

@Mixin(value = VatRecipeHandler.InnerVatRecipe.class,
        remap = false)
public class MixinEnderIOVatRecipe {

    @Shadow
    private FluidStack result;
    @Shadow
    private FluidStack inFluid;

    @Inject(method = "getResult",
            at = @At("HEAD"),
            cancellable = true)
    private void injectGetResult(CallbackInfoReturnable<PositionedStack> cir) {
        if (result != null) cir.setReturnValue(AE2FluidUtils.neiStack(result));
    }

    @Inject(method = "getIngredients",
            at = @At("TAIL"),
            cancellable = true)
    private void injectGetIngredients(CallbackInfoReturnable<List<PositionedStack>> cir) {
        if (this.inFluid != null) {
            List<PositionedStack> original = cir.getReturnValue();
            // A new list with room for one more entry is filled, so the list returned by the
            // original method is left unchanged.
            ArrayList<PositionedStack> list = new ArrayList<>(original.size() + 1);
            list.addAll(original);
            list.add(AE2FluidUtils.neiStack(this.inFluid));
            cir.setReturnValue(list);
        }
    }

}
