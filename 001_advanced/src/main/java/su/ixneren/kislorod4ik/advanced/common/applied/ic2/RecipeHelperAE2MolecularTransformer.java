/*
 * Adapts the molecular transformer recipe list to the pattern-core recipe helper contract, with a
 * single input slot per pattern. Recipes come from the shared recipes manager. An input matches
 * when it is crafting-equivalent to the recipe's input stack, and the output is the recipe's fixed
 * output stack. The encoder's input is resized to the amount the recipe consumes. Loading a stored
 * recipe yields one copy of its only original input.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.ic2;

import ic2.core.util.StackUtil;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.MTRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.MTRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

public class RecipeHelperAE2MolecularTransformer implements IRecipeHelper<MTRecipe> {

    /**
     * Holds the lazily created singleton, which getInstance fills on first use.
     */
    private static final AtomicReference<Object> instance = new AtomicReference<>();

    private RecipeHelperAE2MolecularTransformer() {}

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.molecularItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.MolecularTransformer.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        return 1;
    }

    @Override
    public ItemStack getOutput(MTRecipe mtRecipe, ItemStack[] inputs) {
        return mtRecipe.outputStack;
    }

    @Override
    public Iterator<MTRecipe> getRecipeIterator() {
        // The cast assumes the manager's mtRecipes field holds an MTRecipes instance; any other
        // type throws ClassCastException here.
        return ((MTRecipes) RecipesManager.getInstance().mtRecipes).recipes.iterator();
    }

    @Override
    public boolean inputIsValid(MTRecipe recipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // Reads only slot 0, which matches the single input slot reported by getAmountInputSlots;
        // amountNulls and module are ignored.
        return StackUtils.isCraftingEquivalent(inputs[0], recipe.getInputStack());
    }

    @Override
    public ItemStack[] correctingInputsWithEncoder(MTRecipe recipe, ItemStack[] inputs) {
        if (recipe != null) {
            if (recipe.getInputStack() != null) {
                // A null array or an empty first slot is passed back unchanged rather than
                // resized.
                if (inputs == null || inputs[0] == null) return inputs;

                // Builds a fresh one-element array whose stack takes the recipe input's stack
                // size, so an encoder holding 1 item for a recipe that consumes 4 is encoded as 4.
                return new ItemStack[]{StackUtil.copyWithSize(inputs[0], recipe.getInputStack().field_77994_a)};
            }
        }

        return inputs;
    }

    @Override
    public ItemStack[] getStacksForLoad(FuckingRecipe<MTRecipe, ?> recipe) {
        // A recipe with zero or several original inputs, or a null first input, yields null
        // instead of a stack array.
        if (recipe != null && recipe.originMcInputs.length == 1 && recipe.originMcInputs[0] != null) {
            // The copy is forced to size 1 whatever amount the stored recipe records.
            return new ItemStack[]{StackUtil.copyWithSize(recipe.originMcInputs[0], 1)};
        }
        return null;
    }

    public static RecipeHelperAE2MolecularTransformer getInstance() {
        // Double-checked creation: the unlocked read covers the common case, and the second read
        // under the lock stops two threads from both constructing an instance.
        Object value = instance.get();
        if (value == null) {
            synchronized (instance) {
                value = instance.get();
                if (value == null) {
                    value = new RecipeHelperAE2MolecularTransformer();
                    instance.set(value);
                }
            }
        }
        return (RecipeHelperAE2MolecularTransformer) value;
    }

}
