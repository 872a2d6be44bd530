/*
 * Base for MineTweaker actions that remove recipes: subclasses supply apply and undo, and this
 * class reports them as undoable and formats the Russian log lines for the removal and its
 * reversal from the stored name and title.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.api;

import minetweaker.IUndoableAction;

public abstract class IActionRemove implements IUndoableAction {

    private final String name, titleRecipe;

    public IActionRemove(String name, String titleRecipe) {
        this.name = name;
        this.titleRecipe = titleRecipe;
    }

    @Override
    public boolean canUndo() {
        return true;
    }

    @Override
    public String describe() {
        return String.format("[%s] Удалёны рецепты -> %s", name, titleRecipe);
    }

    @Override
    public String describeUndo() {
        return String.format("[%s] Отменено удаление рецептов -> %s", name, titleRecipe);
    }

    @Override
    public Object getOverrideKey() {
        return null;
    }

}
