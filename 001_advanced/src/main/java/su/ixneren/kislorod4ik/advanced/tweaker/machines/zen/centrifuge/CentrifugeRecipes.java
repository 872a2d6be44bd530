/*
 * Stores the registered centrifuge recipes in one list and hands ZenCentrifuge.class to the base
 * class. New recipes must pass canAdd first, and isAccept tells whether an item matches the input
 * of any recipe.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.centrifuge;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class CentrifugeRecipes extends Recipes<CentrifugeRecipe> {
    public final List<CentrifugeRecipe> recipes = new ArrayList<CentrifugeRecipe>();

    public CentrifugeRecipes() {
        super(ZenCentrifuge.class);
    }

    @Override
    public void addRecipe(CentrifugeRecipe recipe) {
        if (canAdd(recipe)) {
            recipes.add(recipe);
        }
    }

    @Override
    public boolean canAdd(CentrifugeRecipe addedRecipe) {
        for (CentrifugeRecipe recipe : recipes) {
            // Rejects a recipe when the same instance or an equal one is already in the list; an
            // empty list accepts anything.
            if (recipe == addedRecipe || recipe.equals(addedRecipe)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void removeRecipe(CentrifugeRecipe recipe) {
        recipes.remove(recipe);
    }

    @Override
    public String getName() {
        return "CentrifugeRecipes";
    }

    @Override
    public boolean isAccept(ItemStack inputStack) {
        // Only item equivalence is compared here, not stack size, and a null stack is refused.
        // Counts are checked in CentrifugeRecipe.isCorrectInput.
        if (inputStack == null) return false;
        for (CentrifugeRecipe recipe : recipes) {
            if (StackUtils.isCraftingEquivalent(recipe.getInputStack(), inputStack)) {
                return true;
            }
        }
        return false;
    }
}
