/*
 * Holds the recipe list, refuses a recipe whose input items match an existing one in any order and
 * at any amount, and looks recipes up three ways: by full inputs for the machine, by one item for
 * slot checks, and by output for script removal. Searches go in list order, so the first matching
 * recipe wins.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.mt;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.RecipesManyInput;

/**
 * Complex molecular transformer recipes; filled by scripts through
 * mods.metaadvanced.ComplexMolecularTransformer.
 */
public class ComplexMTRecipes extends RecipesManyInput<ComplexMTRecipe> {

    public ComplexMTRecipes() {
        super(ZenComplexMolecularTransformer.class);
    }

    @Override
    public boolean canAdd(ComplexMTRecipe addedRecipe) {
        // Rejects a null recipe, a missing or empty input array, a missing output and, in the next
        // loop, any null input.
        if (addedRecipe == null || addedRecipe.inputStacks == null || addedRecipe.inputStacks.length == 0
            || addedRecipe.outputStack == null) return false;
        for (ItemStack input : addedRecipe.inputStacks) {
            if (input == null) return false;
        }
        for (ComplexMTRecipe recipe : recipes) {
            // The same object, or the same items ignoring counts, is a duplicate: an existing {2
            // A, 1 B} blocks a new {1 B, 5 A}.
            if (recipe == addedRecipe || recipe.isCorrectWithoutStackSize(addedRecipe.inputStacks)) return false;
        }
        return true;
    }

    /**
     * A stack is accepted when it is an input of some recipe.
     */
    @Override
    public boolean isAccept(ItemStack input) {
        if (input == null) return false;
        for (ComplexMTRecipe recipe : recipes) {
            if (recipe.hasInput(input)) return true;
        }
        return false;
    }

    /**
     * The recipe the inputs make, in any order and with enough of each; null when none.
     */
    public ComplexMTRecipe findRecipe(ItemStack[] inputs) {
        for (ComplexMTRecipe recipe : recipes) {
            // Counts are checked, so too few of an item finds no recipe.
            if (recipe.isCorrect(inputs)) return recipe;
        }
        return null;
    }

    public List<ComplexMTRecipe> getRecipesFor(ItemStack output) {
        List<ComplexMTRecipe> back = new ArrayList<>();
        for (ComplexMTRecipe recipe : recipes) {
            // Every match is collected, so a script removal takes all recipes for that output.
            if (recipe.outputStack.func_77969_a(output)) back.add(recipe);
        }
        return back;
    }

    @Override
    public String getName() {
        return "ComplexMTRecipes";
    }
}
