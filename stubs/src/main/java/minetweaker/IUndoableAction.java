// Stand-in for MineTweaker's IUndoableAction: a script change that MineTweakerAPI.apply runs.
package minetweaker;

public interface IUndoableAction {
    void apply();

    boolean canUndo();

    void undo();

    String describe();

    String describeUndo();

    Object getOverrideKey();
}
