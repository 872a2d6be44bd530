/*
 * Base for MineTweaker actions that add a recipe: subclasses supply apply and undo, while this
 * class marks each such action undoable and builds its log lines from the name and recipe title
 * given at construction.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.api;

import minetweaker.IUndoableAction;

public abstract class IActionAdd implements IUndoableAction {

    private final String name, titleRecipe;

    public IActionAdd(String name, String titleRecipe) {
        this.name = name;
        this.titleRecipe = titleRecipe;
    }

    @Override
    public boolean canUndo() {
        return true;
    }

    @Override
    public String describe() {
        return String.format("[%s] Добавлен рецепт -> %s", name, titleRecipe);
    }

    @Override
    public String describeUndo() {
        return String.format("[%s] Удалён добавленный рецепт -> %s", name, titleRecipe);
    }

    @Override
    public Object getOverrideKey() {
        return null;
    }

}
