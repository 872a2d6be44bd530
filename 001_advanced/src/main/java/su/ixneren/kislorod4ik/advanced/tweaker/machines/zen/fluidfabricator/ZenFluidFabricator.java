/*
 * Exposes the ZenScript method mods.metaadvanced.FluidFabricator.addRecipe. It converts the script
 * item and liquid into Minecraft and Forge stacks and wraps them, with the heating value, in an
 * action given to MineTweaker. The action's apply puts its recipe into the shared RecipesManager's
 * fabricator list, and undo removes it.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fluidfabricator;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

@ZenClass("mods.metaadvanced.FluidFabricator")
public class ZenFluidFabricator {
    public static final String logPrefix = "FluidFabricator";

    @ZenMethod
    public static void addRecipe(IItemStack input, ILiquidStack out, int heating) {
        MineTweakerAPI.apply(new ActionMTAdd(
            MineTweakerMC.getItemStack(input),
            MineTweakerMC.getLiquidStack(out),
            heating
        ));
    }

    /**
     * Holds one recipe made in the constructor, so apply and undo refer to the same object, which
     * removal by identity depends on.
     */
    private static class ActionMTAdd extends IActionAdd{

        private final FluidFabricatorRecipe recipe;

        public ActionMTAdd(ItemStack inputStack, FluidStack outFluid, int heating) {
            // The base action gets the log prefix plus the output fluid's localized name as its
            // description.
            super(ZenFluidFabricator.logPrefix, outFluid.getLocalizedName());

            recipe = new FluidFabricatorRecipe(
                inputStack, outFluid, heating
            );
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().fluidFabricatorRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().fluidFabricatorRecipes.removeRecipe(recipe);
        }
    }
}
