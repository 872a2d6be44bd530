// Stand-in for MineTweaker's MCRecipeManager: the crafting recipe list and the queued recipe additions.
package minetweaker.mc1710.recipes;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import minetweaker.IUndoableAction;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;

public class MCRecipeManager {
    @SuppressWarnings("unchecked")
    public static List<IRecipe> recipes = CraftingManager.func_77594_a().func_77592_b();
    public static final List<ActionBaseAddRecipe> recipesToAdd = new ArrayList<>();

    public abstract static class ActionBaseRemoveRecipes implements IUndoableAction {
        protected void removeRecipes(Set<IRecipe> toRemove) {
            recipes.removeAll(toRemove);
        }
    }

    public static class ActionBaseAddRecipe implements IUndoableAction {
        private final IRecipe recipe;

        private ActionBaseAddRecipe(IRecipe recipe) {
            this.recipe = recipe;
        }

        public void apply() {
            recipes.add(recipe);
        }

        public boolean canUndo() {
            return true;
        }

        public void undo() {
            recipes.remove(recipe);
        }

        public String describe() {
            return "Adding recipe for " + recipe.func_77571_b();
        }

        public String describeUndo() {
            return "Removing recipe for " + recipe.func_77571_b();
        }

        public Object getOverrideKey() {
            return null;
        }
    }
}
