/*
 * Keeps the fluid fabricator's recipes in one list. addRecipe appends only when canAdd agrees, and
 * removeRecipe deletes entries. isAccept reports whether an item could feed any stored recipe,
 * comparing it with each recipe's input stack through StackUtils.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fluidfabricator;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class FluidFabricatorRecipes extends Recipes<FluidFabricatorRecipe> {

    public final List<FluidFabricatorRecipe> recipes = new ArrayList<>();

    public FluidFabricatorRecipes() {
        super(ZenFluidFabricator.class);
    }

    @Override
    public void addRecipe(FluidFabricatorRecipe recipe) {
        if(canAdd(recipe)) recipes.add(recipe);
    }

    /**
     * The recipe type keeps Object's equals, so this loop rejects only re-adding the very same
     * instance, for example when one action is applied twice.
     */
    @Override
    public boolean canAdd(FluidFabricatorRecipe addedRecipe) {
        for (FluidFabricatorRecipe recipe : recipes) {
            if(recipe == addedRecipe || recipe.equals(addedRecipe))
                return false;
        }
        return true;
    }

    @Override
    public void removeRecipe(FluidFabricatorRecipe recipe) {
        // Removal also goes by identity, so it takes out only the instance that was added.
        recipes.remove(recipe);
    }

    @Override
    public String getName() {
        return "FluidFabricator";
    }

    @Override
    public boolean isAccept(ItemStack inputStack) {
        // A null stack can match no recipe, so it is rejected before the loop.
        if(inputStack == null) return false;
        // Stops at the first recipe whose input StackUtils counts as crafting-equivalent, and
        // returns false when the list is empty.
        for (FluidFabricatorRecipe recipe : recipes) {
            if (StackUtils.isCraftingEquivalent(recipe.getInputStack(), inputStack))
                return true;
        }
        return false;
    }
}
