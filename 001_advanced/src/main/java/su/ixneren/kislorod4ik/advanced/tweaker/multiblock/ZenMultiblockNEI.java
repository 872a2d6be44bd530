/*
 * Exposes three script-callable overloads for registering multiblock entries; the shorter two fill
 * in defaults and delegate to the full one. The full overload converts the script item stacks to
 * game stacks and wraps every value in an undoable action passed to MineTweakerAPI.apply. The
 * action builds its recipe once, in its constructor, so apply adds and undo removes that same
 * object in the shared collection reached through RecipesManager.getInstance().
 */
package su.ixneren.kislorod4ik.advanced.tweaker.multiblock;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;

@ZenClass("mods.metaadvanced.MultiblockNEI")
public class ZenMultiblockNEI {
    public static final String logPrefix = "MultiblockNEI";

    /**
     * shiftAnimationPosY ends up in the recipe's structurePosYShift. The arguments must stay in
     * the recipe's field order, because the Lombok all-args constructor takes them in declaration
     * order.
     */
    @ZenMethod
    public static void addRecipe(String multiblockName, IItemStack multiblockInstance, IItemStack multiblockActivator, float scale, float delta, float shiftAnimationPosY, int activatorPosYShift, String customName) {
        MineTweakerAPI.apply(
                new ActionMTAdd(
                        multiblockName,
                        MineTweakerMC.getItemStack(multiblockInstance),
                        MineTweakerMC.getItemStack(multiblockActivator),
                        scale, delta, shiftAnimationPosY, activatorPosYShift,
                        customName
                )
        );
    }

    @ZenMethod
    public static void addRecipe(String multiblockName, IItemStack multiblockInstance, IItemStack multiblockActivator) {
        // An empty custom name makes hasCustomBlockName report false.
        addRecipe(multiblockName, multiblockInstance, multiblockActivator, "");
    }

    @ZenMethod
    public static void addRecipe(String multiblockName, IItemStack multiblockInstance, IItemStack multiblockActivator, String customName) {
        // Defaults are scale 20, delta 1, structure Y shift 0 and activator Y shift 10.
        addRecipe(multiblockName, multiblockInstance, multiblockActivator, 20, 1, 0, 10, customName);
    }

    private static class ActionMTAdd extends IActionAdd {
        private final MultiblockNEIRecipe recipe;

        public ActionMTAdd(String multiblockName, ItemStack multiblockInstance, ItemStack multiblockActivator, float scale, float delta, float structurePosYShift, int activatorPosYShift, String customName) {
            // The action is labelled with the instance stack's display name, so a null instance
            // stack throws here, before any recipe is built.
            super("MultiblockNEI", multiblockInstance.func_82833_r());
            recipe = new MultiblockNEIRecipe(multiblockName, multiblockInstance, multiblockActivator, scale, delta, structurePosYShift, activatorPosYShift, customName);
        }

        @Override
        public void apply() {
            // Nothing is added if this same recipe object is already listed.
            RecipesManager.getInstance().multiblockNEIRecipes.addRecipe(recipe);
        }

        @Override
        public void undo() {
            // Removes the stored recipe object, so undo touches only the entry this action added.
            RecipesManager.getInstance().multiblockNEIRecipes.removeRecipe(recipe);
        }

    }

}
