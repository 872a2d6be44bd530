/*
 * Reworks TConstruct's cached alloying recipe so its fluids show in NEI as neiStack entries. The
 * shadowed fluidTanks list is split by position. Element 0 becomes the result through the
 * getResult injection, and each later element becomes an ingredient in the replaced
 * getIngredients. Both methods skip null tanks and tanks without fluid.
 */
package su.ixneren.kislorod4ik.advanced.mixins.client.nei.fluid;

import codechicken.nei.PositionedStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.ixneren.kislorod4ik.advanced.common.utils.AE2FluidUtils;

import tconstruct.plugins.nei.RecipeHandlerAlloying;
import tconstruct.plugins.nei.RecipeHandlerBase;

@Mixin(value = RecipeHandlerAlloying.CachedAlloyingRecipe.class, remap = false)
public abstract class MixinTConstructAlloyingRecipe extends RecipeHandlerBase.CachedBaseRecipe {

    @Shadow
    private List<RecipeHandlerBase.FluidTankElement> fluidTanks;

    protected MixinTConstructAlloyingRecipe(RecipeHandlerBase handlerBase) {
        handlerBase.super();
    }

    @Override
    public List<PositionedStack> getIngredients() {
        // A null list, or fewer than two tanks, means there are no inputs, so an immutable empty
        // list is returned. Callers cannot add to it.
        if (this.fluidTanks == null || this.fluidTanks.size() < 2) return Collections.emptyList();
        ArrayList<PositionedStack> list = new ArrayList<>(this.fluidTanks.size() - 1);
        // The loop starts at index 1 to skip the output tank. With three tanks, indices 1 and 2
        // give up to two ingredients.
        for (int i = 1; i < this.fluidTanks.size(); i++) {
            RecipeHandlerBase.FluidTankElement tank = this.fluidTanks.get(i);
            if (tank != null && tank.fluid != null) {
                list.add(AE2FluidUtils.neiStack(tank.fluid));
            }
        }
        return list;
    }

    @Inject(method = "getResult", at = @At("HEAD"), cancellable = true)
    private void injectGetResult(CallbackInfoReturnable<PositionedStack> cir) {
        // If the list is empty, or tank 0 or its fluid is null, no value is set and the original
        // getResult runs.
        if (this.fluidTanks != null && !this.fluidTanks.isEmpty()) {
            RecipeHandlerBase.FluidTankElement tank = this.fluidTanks.get(0);
            if (tank != null && tank.fluid != null) cir.setReturnValue(AE2FluidUtils.neiStack(tank.fluid));
        }
    }

}
