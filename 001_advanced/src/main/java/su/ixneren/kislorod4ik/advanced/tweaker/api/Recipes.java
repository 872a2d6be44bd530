/*
 * Holds one machine's recipe list and answers lookups by input or output stack. Input lookups go
 * through getHashedRecipe, which caches the first match per StackUtils.hashItemStack key in
 * cachedRecipe. Each add or remove clears that cache, so the next lookup rescans the list.
 * Subclasses decide admission through canAdd and name the machine through getName.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.api;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;

public abstract class Recipes<Recipe extends IRecipe> {

    public final List<Recipe> recipes;
    /**
     * Key is the input's StackUtils.hashItemStack value; a null value records a lookup that found
     * nothing.
     */
    public final HashMap<Integer, Recipe> cachedRecipe;

    public Recipes(Class<?> zenClass) {
        this.cachedRecipe = new HashMap<>();
        this.recipes = new ObjectArrayList<>();
        if (zenClass != null) RecipesManager.zenClasses.add(zenClass);
    }

    public void addRecipe(Recipe addedRecipe) {
        if (this.canAdd(addedRecipe)) this.recipes.add(addedRecipe);
        // Cleared even when canAdd rejects the recipe; without clearing, a cached miss for this
        // recipe's input would keep hiding it.
        this.cachedRecipe.clear();
    }

    public void addRecipes(List<Recipe> addedRecipes) {
        for (Recipe addedRecipe : addedRecipes) {
            addRecipe(addedRecipe);
        }
    }

    public abstract boolean canAdd(Recipe addedRecipe);

    public void removeRecipe(Recipe removedRecipe) {
        this.recipes.remove(removedRecipe);
        // Clearing stops cached entries from still returning the removed recipe.
        this.cachedRecipe.clear();
    }

    public void removeRecipes(List<Recipe> removedRecipes) {
        for (Recipe addedRecipe : removedRecipes) {
            this.removeRecipe(addedRecipe);
        }
    }

    public List<Recipe> getInputFor(ItemStack output) {
        List<Recipe> back = new ArrayList<>();
        for (Recipe recipe : recipes) {
            // func_77969_a is applied to every recipe, so all recipes with a matching output are
            // returned, in list order.
            if (recipe.getOutputStack().func_77969_a(output)) {
                back.add(recipe);
            }
        }
        return back;
    }

    public abstract String getName();

    public boolean isAccept(ItemStack input) {
        if (input == null) return false;
        Recipe recipe = this.getHashedRecipe(input);
        return recipe != null;
    }

    public Recipe getOutputFor(ItemStack input) {
        if (input == null) return null;
        Recipe recipe = this.getHashedRecipe(input);
        if (recipe == null) return null;

        // The recipe is found even for a smaller stack, but it is returned only when input's
        // field_77994_a is at least the recipe input's: 3 against 4 gives null, while isAccept
        // still says true.
        return input.field_77994_a >= recipe.getInputStack().field_77994_a ? recipe : null;
    }

    /**
     * The first matching recipe wins, and a miss is cached as null as well, until recipes are
     * added or removed.
     */
    @Nullable
    private Recipe getHashedRecipe(ItemStack input) {
        int i = StackUtils.hashItemStack(input);
        Recipe recipe = null;
        if (this.cachedRecipe.containsKey(i)) {
            return this.cachedRecipe.get(i);
        }
        for (Recipe recipe1 : this.recipes) {
            if (StackUtils.isCraftingEquivalent(recipe1.getInputStack(), input)) {
                recipe = recipe1;
                break;
            }
        }
        this.cachedRecipe.put(i, recipe);
        return recipe;
    }

}
