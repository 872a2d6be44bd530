/*
 * Lets FluidContainerRegistry.getFluidForFilledItem recognise stacks known to
 * AE2FluidUtils.getFluidOnDrop. At the start of the call that helper is asked for the stack's
 * fluid, and a non-null answer is returned at once, skipping the original body. A null answer lets
 * the registry's own lookup run.
 */
package su.ixneren.kislorod4ik.advanced.mixins.client.nei.fluid;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.ixneren.kislorod4ik.advanced.common.utils.AE2FluidUtils;

@Mixin(value = FluidContainerRegistry.class, remap = false)
public class MixinFluidContainerRegistry {

    @Inject(method = "getFluidForFilledItem", at = @At("HEAD"), cancellable = true)
    private static void inject(ItemStack container, CallbackInfoReturnable<FluidStack> cir) {
        FluidStack fluidStack;
        if ((fluidStack = AE2FluidUtils.getFluidOnDrop(container)) != null) {
            cir.setReturnValue(fluidStack);
        }
    }

}
