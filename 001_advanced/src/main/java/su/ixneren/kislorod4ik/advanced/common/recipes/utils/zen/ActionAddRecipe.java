/*
 * Wraps adding one recipe to a Recipes collection as a MineTweaker undoable action. apply adds the
 * recipe, and undo removes that same recipe object. The describe texts name the helper and the
 * recipe. listOf turns a batch into one action per recipe, so each recipe can be applied and
 * undone on its own.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils.zen;

import java.util.ArrayList;
import java.util.Collection;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import minetweaker.IUndoableAction;

import su.ixneren.kislorod4ik.advanced.common.recipes.utils.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.base.recipes.Recipes;

@FieldDefaults(level = AccessLevel.PROTECTED, makeFinal = true)
@RequiredArgsConstructor(staticName = "of")
public class ActionAddRecipe<R extends IRecipe> implements IUndoableAction {

    Recipes<R> recipes;
    R recipe;

    /**
     * Keeps the iteration order of recipesToAdd, so the returned actions add the recipes in that
     * order.
     */
    public static <R extends IRecipe> Collection<ActionAddRecipe<R>> listOf(Recipes<R> recipes,
        Iterable<R> recipesToAdd) {
        final ArrayList<ActionAddRecipe<R>> back = new ArrayList<>();
        for (R recipe : recipesToAdd) {
            back.add(of(recipes, recipe));
        }
        return back;
    }

    @Override
    public void apply() {
        recipes.addRecipe(recipe);
    }

    @Override
    public void undo() {
        recipes.removeRecipe(recipe);
    }

    @Override
    public boolean canUndo() {
        // Undo is always possible, because undo only removes the object that apply added.
        return true;
    }

    @Override
    public String describe() {
        return String.format("[%s] Добавлен рецепт -> %s", recipes.helper.name, recipe);
    }

    @Override
    public String describeUndo() {
        return String
            .format("[%s] Удалён добавленный рецепт -> %s", recipes.helper.name, recipe);
    }

    @Override
    public Object getOverrideKey() {
        return null;
    }

}
