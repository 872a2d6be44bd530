/*
 * Keeps the registered infinity spawner recipes in a public list and answers whether a stack may
 * go into the machine. Every addition passes through canAdd, so a recipe already held is ignored,
 * and removal goes through List.remove. The base class receives ZenInfinitySpawner.class.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.draconic.infinityspawner;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class InfinitySpawnerRecipes extends Recipes<InfinitySpawnerRecipe> {
    public final List<InfinitySpawnerRecipe> recipes = new ArrayList<>();

    public InfinitySpawnerRecipes() {
        super(ZenInfinitySpawner.class);
    }


    @Override
    public void addRecipe(InfinitySpawnerRecipe recipe) {
        if(canAdd(recipe)) recipes.add(recipe);
    }

    @Override
    public boolean canAdd(InfinitySpawnerRecipe addedRecipe) {
        // Linear scan; a recipe already present, by reference or by equals, turns the add into a
        // no-op.
        for (InfinitySpawnerRecipe recipe : recipes){
            if (recipe == addedRecipe || recipe.equals(addedRecipe))
                return false;
        }
        return true;
    }

    @Override
    public void removeRecipe(InfinitySpawnerRecipe recipe) {
        // Removes only the first element equal to the argument; a recipe not in the list leaves it
        // unchanged.
        recipes.remove(recipe);
    }

    @Override
    public String getName() {
        return "InfinitySpawner";
    }

    @Override
    public boolean isAccept(ItemStack inputStack) {
        // A stack is accepted if StackUtils finds it crafting-equivalent to any input of any
        // recipe, whatever other inputs that recipe needs; null is never accepted.
        if (inputStack == null) return false;

        for (InfinitySpawnerRecipe recipe : recipes) {
            for(ItemStack recipeStack : recipe.getInputStacks()) {
                if (StackUtils.isCraftingEquivalent(recipeStack, inputStack)) {
                    return true;
                }
            }
        }
        return false;
    }
}
