// Stand-in for MineTweaker's MineTweakerImplementationAPI: holds reload handlers; reload() undoes reloadable actions and fires them.
package minetweaker;

import java.util.ArrayList;
import java.util.List;

import minetweaker.util.IEventHandler;

public class MineTweakerImplementationAPI {
    private static final List<IEventHandler<ReloadEvent>> reloadHandlers = new ArrayList<>();

    public static void onReloadEvent(IEventHandler<ReloadEvent> handler) {
        reloadHandlers.add(handler);
    }

    /**
     * Only undoes the undoable actions and fires the handlers; MineTweaker's own reload also runs
     * the scripts again.
     */
    public static void reload() {
        for (IUndoableAction action : new ArrayList<>(MineTweakerAPI.appliedActions))
            if (action.canUndo()) {
                action.undo();
                MineTweakerAPI.appliedActions.remove(action);
            }
        ReloadEvent event = new ReloadEvent();
        for (IEventHandler<ReloadEvent> handler : new ArrayList<>(reloadHandlers)) handler.handle(event);
    }

    public static class ReloadEvent {
    }
}
