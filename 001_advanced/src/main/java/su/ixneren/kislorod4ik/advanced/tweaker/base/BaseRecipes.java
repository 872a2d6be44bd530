/*
 * Named collection of single-input recipes; canAdd rejects a recipe already stored or one whose
 * input matches any stored input by func_77969_a.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.base;

import lombok.Getter;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class BaseRecipes extends Recipes<IRecipe> {
    @Getter
    private final String name;

    public BaseRecipes(Class<?> zenClass, String name) {
        super(zenClass);
        this.name = name;
    }

    public BaseRecipes(String name) {
        // A null zen class is passed to the parent when only a name is given.
        this(null, name);
    }

    @Override
    public boolean canAdd(IRecipe recipe) {
        // Example: a stored recipe with a matching input makes canAdd false even when outputs
        // differ.
        for (IRecipe hasRecipe : recipes)
            if ((hasRecipe == recipe) || hasRecipe.getInputStack().func_77969_a(recipe.getInputStack()))
                return false;

        return true;
    }
}
