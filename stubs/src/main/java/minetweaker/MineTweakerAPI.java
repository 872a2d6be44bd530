// Stand-in for MineTweaker's MineTweakerAPI: records script classes and bracket handlers, runs applied actions, logs.
package minetweaker;

import java.util.ArrayList;
import java.util.List;

public class MineTweakerAPI {
    public static final List<Class<?>> registeredClasses = new ArrayList<>();
    public static final List<IBracketHandler> bracketHandlers = new ArrayList<>();
    public static final List<IUndoableAction> appliedActions = new ArrayList<>();
    public static final List<String> log = new ArrayList<>();

    public static void registerClass(Class<?> zenClass) {
        registeredClasses.add(zenClass);
    }

    public static void registerBracketHandler(IBracketHandler handler) {
        bracketHandlers.add(handler);
    }

    public static void apply(IUndoableAction action) {
        logInfo(action.describe());
        action.apply();
        appliedActions.add(action);
    }

    /**
     * Each line goes to standard output and the log list, whereas MineTweaker passes messages to
     * its own logger.
     */
    public static void logInfo(String message) {
        log.add("[INFO] " + message);
        System.out.println("[MineTweaker] " + message);
    }

    public static void logError(String message) {
        log.add("[ERROR] " + message);
        System.out.println("[MineTweaker ERROR] " + message);
    }

    public static void logError(String message, Throwable cause) {
        logError(message + ": " + cause);
    }
}
