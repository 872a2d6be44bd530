/*
 * Keeps the fluid converter's recipes in one list. addRecipe appends only what canAdd lets
 * through, and removeRecipe takes entries out again. Item lookups are not supported, so isAccept
 * always answers false.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fluidconverter;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class FluidConverterRecipes extends Recipes<FluidConverterRecipe> {

    public final List<FluidConverterRecipe> recipes = new ArrayList<>();

    public FluidConverterRecipes() {
        super(ZenFluidConverter.class);
    }

    @Override
    public void addRecipe(FluidConverterRecipe recipe) {
        if(canAdd(recipe)) recipes.add(recipe);
    }

    /**
     * The recipe class keeps the equals it inherits from Object, so both checks match only the
     * very same instance; two separate recipes with identical fluids and numbers are both stored.
     */
    @Override
    public boolean canAdd(FluidConverterRecipe addedRecipe) {
        for (FluidConverterRecipe recipe : recipes) {
            if(recipe == addedRecipe || recipe.equals(addedRecipe))
                return false;
        }
        return true;
    }

    @Override
    public void removeRecipe(FluidConverterRecipe recipe) {
        // List removal also goes by equals, so only the exact instance that was added is removed.
        recipes.remove(recipe);
    }

    @Override
    public String getName() {
        return "FluidConverter";
    }

    @Override
    public boolean isAccept(ItemStack inputStack) {
        return false;
    }
}
