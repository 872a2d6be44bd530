/*
 * Base for MineTweaker undoable actions: it keeps a log name and title, formats describe and
 * describeUndo as "[name] text -> title", reports canUndo from a flag, and leaves undo empty for
 * subclasses to override.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.base;

import lombok.Setter;

import minetweaker.IUndoableAction;

@Setter
public abstract class ActionBase implements IUndoableAction {

    private final String name, title;
    private String describeText = "Добавлено", describeUndoText = "Отменено";
    private boolean canUndo = true;

    public ActionBase(String name, String title) {
        this.name = name;
        this.title = title;
    }

    @Override
    public boolean canUndo() {
        return canUndo;
    }

    @Override
    public String describe() {
        return String.format("[%s] %s -> %s", name, describeText, title);
    }

    @Override
    public String describeUndo() {
        return String.format("[%s] %s -> %s", name, describeUndoText, title);
    }

    @Override
    public Object getOverrideKey() {
        return null;
    }

    @Override
    public void undo() {
    }
}
