/*
 * Maps item stacks to a matter amount and answers replicator lookups, with -1 meaning no recipe.
 * Lookups go through getHashedRecipe, which scans the map with an item-equality test and memoises
 * the answer, hits and misses alike, under an integer hash of the input stack. add and remove
 * change the map and clear that cache, so stale answers are not returned. Constructing an instance
 * registers ZenReplicator with RecipesManager.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.replicator;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;

public class Replicator {
    public final Map<ItemStack, Double> recipes;
    /**
     * Caches results by stack hash, misses included as null, until recipes are added or removed.
     */
    public final HashMap<Integer, Double> cachedRecipe = new HashMap<>();

    public Replicator() {
        this.recipes = new HashMap<>();
        RecipesManager.zenClasses.add(ZenReplicator.class);
    }

    /**
     * A stack is rejected when any existing key passes the item-equality check, so a second amount
     * for an equal item is ignored.
     */
    public boolean canAdd(ItemStack stack) {
        for (ItemStack has : recipes.keySet())
            if (stack.func_77969_a(has))
                return false;
        return true;
    }

    public double getAmountMatter(ItemStack input) {
        // -1 stands for both a null input and an unknown item.
        if (input == null) return -1;

        Double recipe = getHashedRecipe(input);
        if (recipe == null)
            return -1;

        return recipe;
    }

    /**
     * Returns the first matching entry in map iteration order, or null for a null stack or no
     * match. This path does not use the cache.
     */
    public Map.Entry<ItemStack, Double> findRecipe(ItemStack stack) {
        if (stack != null)
            for (Map.Entry<ItemStack, Double> entry : recipes.entrySet())
                if (stack.func_77969_a(entry.getKey()))
                    return entry;
        return null;
    }

    public void add(ItemStack stack, double amountMatter) {
        if (canAdd(stack)) {
            recipes.put(stack, amountMatter);
        }
        // The cache is cleared even when the add was refused.
        cachedRecipe.clear();
    }

    public void remove(ItemStack stack) {
        recipes.remove(stack);
        cachedRecipe.clear();
    }

    // Lookup results, misses included, are cached by stack hash
    @Nullable
    private Double getHashedRecipe(ItemStack input) {
        int i = StackUtils.hashItemStack(input);

        Double recipe = null;
        // containsKey is used instead of a null result from get, so a cached miss (stored as null)
        // returns at once without rescanning.
        if (cachedRecipe.containsKey(i)) {
            return cachedRecipe.get(i);
        }

        for (ItemStack recipe1 : recipes.keySet()) {
            if (recipe1.func_77969_a(input)) {
                recipe = recipes.get(recipe1);
                break;
            }
        }

        // On a miss null is stored too, so later lookups of the same hash skip the scan.
        cachedRecipe.put(i, recipe);
        return recipe;
    }


}
