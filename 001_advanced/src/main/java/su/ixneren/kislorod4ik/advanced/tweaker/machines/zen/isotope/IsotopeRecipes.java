/*
 * Stores isotope recipes in a plain list tied to ZenIsotope through the Recipes constructor.
 * Additions pass canAdd first, and removal and lookup scan the same list.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.isotope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class IsotopeRecipes extends Recipes<IsotopeRecipe> {

    public final List<IsotopeRecipe> recipes = new ArrayList<>();

    public IsotopeRecipes() {
        super(ZenIsotope.class);
    }

    @Override
    public void addRecipe(IsotopeRecipe recipe) {
        if(canAdd(recipe)) {
            recipes.add(recipe);
        }
    }

    @Override
    public boolean canAdd(IsotopeRecipe addedRecipe) {
        // IsotopeRecipe defines no equals of its own, so both checks compare identity. Only the
        // very same instance is refused, and two recipes with equal contents are both kept.
        return recipes.stream().noneMatch(existRecipe -> existRecipe == addedRecipe || existRecipe.equals(addedRecipe));
    }

    @Override
    public void removeRecipe(IsotopeRecipe recipe) {
        // List.remove drops the first element equal to the argument, which here means the same
        // instance, so removal needs the object that was added.
        recipes.remove(recipe);
    }

    @Override
    public String getName() {
        return "Isotope";
    }

    @Override
    public boolean isAccept(ItemStack inputStack) {
        // Returns true if any input stack of any recipe is crafting-equivalent to the given stack.
        // A null stack or an empty list gives false.
        if(inputStack == null) {
            return false;
        }
        return recipes.stream().anyMatch(recipe -> {
            return Arrays.stream(recipe.getInputStacks()).anyMatch(input -> StackUtils.isCraftingEquivalent(input, inputStack));
        });
    }
}
