/*
 * Keeps the registered Advanced Vat recipes in one list and answers whether an item may go into
 * the machine. addRecipe goes through canAdd, so a recipe already listed is skipped, and
 * removeRecipe drops it again. The base class receives ZenAdvancedVat.class.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.advancedvat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class AdvancedVatRecipes extends Recipes<AdvancedVatRecipe> {
    public final List<AdvancedVatRecipe> recipes = new ArrayList<>();

    public AdvancedVatRecipes() {
        super(ZenAdvancedVat.class);
    }

    @Override
    public void addRecipe(AdvancedVatRecipe recipe) {
        if (canAdd(recipe)) {
            recipes.add(recipe);
        }
    }

    @Override
    public boolean canAdd(AdvancedVatRecipe addedRecipe) {
        for (AdvancedVatRecipe recipe : recipes) {
            // A recipe is rejected when the same instance or one equal to it is already listed;
            // with an empty list any recipe passes.
            if (recipe == addedRecipe || recipe.equals(addedRecipe)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void removeRecipe(AdvancedVatRecipe recipe) {
        recipes.remove(recipe);
    }

    @Override
    public String getName() {
        return "AdvancedVat";
    }

    @Override
    public boolean isAccept(ItemStack inputStack) {
        // Null is never accepted. Otherwise the item is acceptable if any recipe lists a
        // crafting-equivalent input stack; recipes are checked in list order and the search stops
        // at the first match.
        if (inputStack == null) return false;
        for (AdvancedVatRecipe recipe : recipes) {
            for (ItemStack recipeStack : recipe.getInputStacks()) {
                if (StackUtils.isCraftingEquivalent(recipeStack, inputStack)) {
                    return true;
                }
            }
        }
        return false;
    }
}
