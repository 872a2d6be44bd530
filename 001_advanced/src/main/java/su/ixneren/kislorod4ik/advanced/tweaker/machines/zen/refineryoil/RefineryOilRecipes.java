/*
 * Keeps refinery oil recipes in a list tied to ZenRefineryOil. Adding goes through canAdd, and
 * removing drops a matching entry from the same list.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.refineryoil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class RefineryOilRecipes extends Recipes<RefineryOilRecipe> {

    public final List<RefineryOilRecipe> recipes = new ArrayList<>();

    public RefineryOilRecipes() {
        super(ZenRefineryOil.class);
    }

    @Override
    public void addRecipe(RefineryOilRecipe recipe) {
        if(canAdd(recipe)) {
            recipes.add(recipe);
        }
    }

    @Override
    public boolean canAdd(RefineryOilRecipe addedRecipe) {
        // RefineryOilRecipe defines no equals, so this refuses only an instance already in the
        // list, not one with equal fluids.
        return recipes.stream().noneMatch(existRecipe -> existRecipe == addedRecipe || existRecipe.equals(addedRecipe));
    }

    @Override
    public void removeRecipe(RefineryOilRecipe recipe) {
        recipes.remove(recipe);
    }

    @Override
    public String getName() {
        return "RefineryOil";
    }

    @Override
    public boolean isAccept(ItemStack inputStack) {
        // Always false, since these recipes take fluids and no item stack can match them.
        return false;
    }
}
