/*
 * Keeps assembly-table recipes in insertion order next to an index keyed by each recipe's content
 * id. addRecipe asks canAdd first, so a second recipe with the same id is silently skipped, and
 * removeRecipe clears the recipe from both structures so the list and index stay in step.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.buildcraft.assemblytable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class AssemblyTableRecipes extends Recipes<AssemblyTableRecipe> {

    public final List<AssemblyTableRecipe> recipes;
    /**
     * Index from the content id built in AssemblyTableRecipe to the recipe, used for duplicate
     * checks and getRecipe lookups.
     */
    private final Map<String, AssemblyTableRecipe> byId = new HashMap<>();

    public AssemblyTableRecipes() {
        super(ZenAssemblyTable.class);
        recipes = new ArrayList<>();
    }

    @Override
    public void addRecipe(AssemblyTableRecipe addedRecipe) {
        if (canAdd(addedRecipe)) {
            recipes.add(addedRecipe);
            byId.put(addedRecipe.getId(), addedRecipe);
        }
    }

    @Override
    public boolean canAdd(AssemblyTableRecipe addedRecipe) {
        // Identical inputs, output and energy give the same id, so re-adding the same rule is
        // rejected.
        return !byId.containsKey(addedRecipe.getId());
    }

    @Override
    public void removeRecipe(AssemblyTableRecipe exclude) {
        // List removal uses equals, which AssemblyTableRecipe does not override, so only the same
        // instance that was added is removed.
        recipes.remove(exclude);
        byId.remove(exclude.getId());
    }

    public AssemblyTableRecipe getRecipe(String id) {
        return byId.get(id);
    }

    @Override
    public String getName() {
        return "AssemblyTable";
    }

    @Override
    public boolean isAccept(ItemStack inputStack) {
        // Empty stacks never count as accepted, even if a recipe slot would match them.
        if (StackUtils.isEmpty(inputStack)) {
            return false;
        }
        for (AssemblyTableRecipe recipe : recipes) {
            if (recipe.accepts(inputStack)) {
                return true;
            }
        }
        return false;
    }
}
