/*
 * Exposes mods.metaadvanced.Isotope.addRecipe to scripts. It converts the script stacks to item
 * stacks and wraps them in an action that builds one IsotopeRecipe. The action goes to
 * MineTweakerAPI.apply, and its apply and undo add or remove that recipe in RecipesManager's
 * isotopeRecipes.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.isotope;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

@ZenClass("mods.metaadvanced.Isotope")
public class ZenIsotope {

    public static final String logPrefix = "Isotope";

    @ZenMethod
    public static void addRecipe(IItemStack[] inputs, IItemStack output, int operationTime, double energy) {
        MineTweakerAPI.apply(new ActionMTAdd(MineTweakerMC.getItemStacks(inputs), MineTweakerMC.getItemStack(output), operationTime, energy));
    }

    private static class ActionMTAdd extends IActionAdd {
        private final IsotopeRecipe recipe;

        public ActionMTAdd(ItemStack[] inputs, ItemStack output, int operationTime, double energy) {
            // The second IActionAdd argument is func_82833_r of the output stack, so a null output
            // fails here before any recipe exists.
            super("Isotope", output.func_82833_r());
            // The recipe is built once, so apply and undo act on the same instance, which
            // removeRecipe needs because it matches by identity.
            recipe = new IsotopeRecipe(inputs, output, operationTime, energy);
        }

        @Override
        public void apply() {
            RecipesManager.getInstance().isotopeRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            RecipesManager.getInstance().isotopeRecipes.removeRecipe(recipe);
        }
    }
}
