/*
 * Extends Thermal Expansion's base NEI recipe class, targeted by name, so its fluid appears as a
 * neiStack and the class implements ExtendedCachedRecipe. The behaviour depends on the runtime
 * simple class name of the subclass. A crucible recipe gets its fluid as the result. A transposer
 * recipe lists the fluid as an ingredient when fillRecipe is true, or passes it to
 * generateDopResult when fillRecipe is false. Other subclasses keep their inherited behaviour.
 */
package su.ixneren.kislorod4ik.advanced.mixins.client.nei.fluid;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.List;
import java.util.Objects;

import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.ixneren.ae2.nei.ExtendedCachedRecipe;
import su.ixneren.kislorod4ik.advanced.client.nei.NEIFluidClientUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.AE2FluidUtils;

@Mixin(targets = "cofh.thermalexpansion.plugins.nei.handlers.RecipeHandlerBase$NEIRecipeBase",
        remap = false)
public abstract class MixinThermalNEIRecipeBase extends TemplateRecipeHandler.CachedRecipe implements ExtendedCachedRecipe {

    @Shadow
    FluidStack fluid;
    @Shadow
    PositionedStack output;

    protected MixinThermalNEIRecipeBase(TemplateRecipeHandler handler) {
        handler.super();
    }

    @Inject(method = "getResult",
            at = @At("HEAD"),
            cancellable = true)
    public void injectGetResult(CallbackInfoReturnable<PositionedStack> cir) {
        // getClass() gives the concrete subclass, so comparing its simple name selects crucible
        // recipes without referring to their type.
        if ("NEIRecipeCrucible".equals(this.getClass().getSimpleName())) {
            cir.setReturnValue(AE2FluidUtils.neiStack(this.fluid));
        }
    }

    @Override
    public List<PositionedStack> getIngredients() {
        final List<PositionedStack> list = super.getIngredients();
        if ("NEIRecipeTransposer".equals(this.getClass().getSimpleName())) {
            // fillRecipe is read through NEIFluidClientUtils.get. Comparing with Objects.equals
            // against Boolean.TRUE means a null read does not match, so nothing is added.
            if (this.fluid != null && Objects.equals(NEIFluidClientUtils.get(this, "fillRecipe", boolean.class), Boolean.TRUE)) {
                list.add(AE2FluidUtils.neiStack(this.fluid));
            }
        }
        return list;
    }

    @Override
    public void generateDopResult(List<PositionedStack> list) {
        if ("NEIRecipeTransposer".equals(this.getClass().getSimpleName())) {
            // This check is the FALSE counterpart of the one in getIngredients, so a transposer
            // fluid goes into at most one of the two lists.
            if (this.fluid != null && Objects.equals(NEIFluidClientUtils.get(this, "fillRecipe", boolean.class), Boolean.FALSE)) {
                list.add(AE2FluidUtils.neiStack(this.fluid));
            }
        }
    }

}
