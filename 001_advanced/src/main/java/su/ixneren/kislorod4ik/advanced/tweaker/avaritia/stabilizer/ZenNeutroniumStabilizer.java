/*
 * Exposes a ZenScript method that turns MineTweaker item and liquid stacks into Minecraft and
 * Forge stacks and wraps them in an undoable add action. Applying the action adds its one recipe
 * object to RecipesManager's neutroniumStabilizerRecipes, and undo removes that same object.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.avaritia.stabilizer;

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

@ZenClass("mods.metaadvanced.NeutroniumStabilizer")
public class ZenNeutroniumStabilizer {

    public static final String logPrefix = "NeutroniumStabilizer";

    @ZenMethod
    public static void addRecipe(IItemStack coreStack, IItemStack[] inputs, ILiquidStack[] liquidStack, IItemStack output, double energyPerTick, int tickRate) {
        MineTweakerAPI.apply(new ActionMTAdd(
                MineTweakerMC.getItemStack(coreStack),
                MineTweakerMC.getItemStacks(inputs),
                MineTweakerMC.getLiquidStacks(liquidStack),
                MineTweakerMC.getItemStack(output),
                energyPerTick, tickRate));
    }

    private static class ActionMTAdd extends IActionAdd {

        private final NeutroniumStabilizerRecipe recipe;

        public ActionMTAdd(ItemStack coreStack, ItemStack[] inputStacks, FluidStack[] inputFluids, ItemStack outputStack, double energyPerTick, int tickRate) {
            // The log title comes from outputStack's func_82833_r, so outputStack must not be null
            // here.
            super(logPrefix, outputStack.func_82833_r());
            // Argument order must match NeutroniumStabilizerRecipe's field declaration order,
            // because Lombok builds that constructor from it.
            this.recipe = new NeutroniumStabilizerRecipe(
                    coreStack, inputStacks, inputFluids, outputStack, energyPerTick, tickRate);
        }


        @Override
        public void apply() {
            // If canAdd rejects the recipe, nothing is added and nothing is reported.
            RecipesManager.getInstance().neutroniumStabilizerRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            // Removes the instance built in the constructor, so undo targets exactly this action's
            // recipe.
            RecipesManager.getInstance().neutroniumStabilizerRecipes.removeRecipe(recipe);
        }

    }

}
