/*
 * Shared list-backed store for TurbineRecipe objects. The Zen class is a constructor argument, so
 * one type can back more than one turbine script class.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.turbine;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class BaseTurbineRecipes extends Recipes<TurbineRecipe> {

    public final List<TurbineRecipe> recipes = new ArrayList<>();

    public BaseTurbineRecipes(Class<?> zenClass) {
        super(zenClass);
    }

    @Override
    public void addRecipe(TurbineRecipe recipe) {
        if(canAdd(recipe)) {
            recipes.add(recipe);
        }
    }

    @Override
    public boolean canAdd(TurbineRecipe addedRecipe) {
        // TurbineRecipe has no equals of its own, so only an instance already present is refused.
        return recipes.stream().noneMatch(existRecipe -> existRecipe == addedRecipe || existRecipe.equals(addedRecipe));
    }

    @Override
    public void removeRecipe(TurbineRecipe recipe) {
        recipes.remove(recipe);
    }

    @Override
    public String getName() {
        // Uses the runtime class's simple name, so a subclass reports its own name and a direct
        // instance reports BaseTurbineRecipes.
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean isAccept(ItemStack inputStack) {
        // Always false, since turbine recipes take fluids, not items.
        return false;
    }
}
