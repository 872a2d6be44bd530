/*
 * Generic add action: apply adds one recipe to a Recipes collection and undo removes that same
 * instance, with the collection name and recipe toString passed to the parent as log name and
 * title.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.base;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IActionAdd;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.api.Recipes;

public class BaseActionAdd<Recipe extends IRecipe> extends IActionAdd {
    private final Recipes<Recipe> recipes;
    private final Recipe recipe;

    public BaseActionAdd(Recipes<Recipe> recipes, Recipe recipe) {
        super(recipes.getName(), recipe.toString());
        this.recipes = recipes;
        this.recipe = recipe;
    }

    @Override
    public void apply() {
        recipes.addRecipe(recipe);
    }

    @Override
    public void undo() {
        recipes.removeRecipe(recipe);
    }
}
