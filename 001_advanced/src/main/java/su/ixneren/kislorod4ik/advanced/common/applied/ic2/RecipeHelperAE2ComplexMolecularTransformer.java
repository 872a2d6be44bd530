/*
 * Adapts the complex molecular transformer recipe list to the pattern core helper contract, where
 * a recipe has several input stacks and one output. Input stack sizes are not taken as given. Both
 * the pre-check and encoder correction rewrite each input stack's size in place, to the size
 * required by a recipe that matches by items alone. Only after that does inputIsValid test the
 * count of filled slots and run the full recipe check. The slot count follows the configured
 * encoder slot positions.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.ic2;

import ic2.core.util.StackUtil;

import java.util.ArrayList;
import java.util.Iterator;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemAE2PatternCore;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.ComplexMTRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.ComplexMTRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class RecipeHelperAE2ComplexMolecularTransformer implements IRecipeHelper<ComplexMTRecipe> {

    @Getter(lazy = true)
    private static final RecipeHelperAE2ComplexMolecularTransformer instance = new RecipeHelperAE2ComplexMolecularTransformer();

    @Override
    public ItemAE2PatternCore getItemCore() {
        return ModuleApplied.complexMolecularItemCore;
    }

    @Override
    public int getMaxAmountPatternsInCore() {
        return AppliedAddonConfig.ComplexMolecularTransformer.amountPatternSlots;
    }

    @Override
    public int getAmountInputSlots() {
        // One slot per configured position, so changing that config array changes how many inputs
        // are expected.
        return AppliedAddonConfig.ComplexMolecularTransformer.Encoder.inputSlotsPos.length;
    }

    @Override
    public ItemStack getOutput(ComplexMTRecipe mtRecipe, ItemStack[] inputs) {
        return mtRecipe.outputStack;
    }

    @Override
    public Iterator<ComplexMTRecipe> getRecipeIterator() {
        return ((ComplexMTRecipes) RecipesManager.getInstance().complexMTRecipes).recipes.iterator();
    }

    @Override
    public boolean preSetForInputIsValid(ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module, boolean isForEncoder) {
        // Sizes are adjusted only after the interface's own checks pass, and the adjustment
        // changes the caller's stacks directly.
        if (IRecipeHelper.super.preSetForInputIsValid(inputs, amountNulls, module, isForEncoder)) {
            setCurrentStackSizeInputs(inputs);
            return true;
        }
        return false;
    }

    @Override
    public boolean inputIsValid(ComplexMTRecipe recipe, ItemStack[] inputs, int amountNulls, IFuckingRecipeModule module) {
        // Example: with four slots of which one is null, only recipes listing exactly three input
        // stacks go on to isCorrect.
        return recipe.inputStacks.length == inputs.length - amountNulls && recipe.isCorrect(inputs);
    }

    @Override
    public ItemStack[] correctingInputsWithEncoder(ComplexMTRecipe recipe, ItemStack[] inputs) {
        // Returns the same array whose stacks were resized in place, not a new one.
        setCurrentStackSizeInputs(inputs);
        return inputs;
    }

    @Override
    public ItemStack[] getStacksForLoad(FuckingRecipe<ComplexMTRecipe, ?> recipe) {
        // Null origin inputs are skipped, so the result can be shorter than the original input
        // array; a null recipe gives an empty array rather than null.
        var stacks = new ArrayList<ItemStack>();
        if (recipe != null) {
            for (var originMcInput : recipe.originMcInputs)
                if (originMcInput != null)
                    stacks.add(StackUtil.copyWithSize(originMcInput, 1));
        }
        return stacks.toArray(new ItemStack[0]);
    }

    // Sets input stack sizes to those required by the matching recipes
    private void setCurrentStackSizeInputs(ItemStack[] inputs) {
        // Null or empty inputs are left untouched.
        if (inputs == null || inputs.length <= 0) return;
        for (var recipe : ((ComplexMTRecipes) RecipesManager.getInstance().complexMTRecipes).recipes) {
            // Recipes are matched here ignoring stack sizes; when several match, each one's sizes
            // are applied in list order, so the last matching recipe decides the size of a shared
            // item.
            if (!recipe.isCorrectWithoutStackSize(inputs)) continue;
            // Every filled input equal to a recipe input by func_77969_a takes that recipe input's
            // field_77994_a; for example, an input of 1 becomes 8 when the recipe lists 8 of that
            // item.
            for (var recipeInputStack : recipe.getInputStacks())
                for (var inputStack : inputs)
                    if (inputStack != null && recipeInputStack != null && inputStack.func_77969_a(recipeInputStack))
                        inputStack.field_77994_a = recipeInputStack.field_77994_a;
        }
    }
}
