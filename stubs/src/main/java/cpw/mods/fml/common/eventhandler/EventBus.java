// Stand-in for FML's EventBus: delivers posted events to @SubscribeEvent methods by event type and priority.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private record Listener(Object target, Method method, Class<?> type, EventPriority priority, boolean receiveCanceled) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Registering one object twice adds its handlers twice; FML ignores the second call.
     */
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> c = isClass ? (Class<?>) target : target.getClass();
        for (Method m : c.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || m.getParameterCount() != 1) continue;
            if (isClass != java.lang.reflect.Modifier.isStatic(m.getModifiers())) continue;
            m.setAccessible(true);
            listeners.add(new Listener(isClass ? null : target, m, m.getParameterTypes()[0], sub.priority(), sub.receiveCanceled()));
        }
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    public void unregister(Object target) {
        listeners.removeIf(l -> l.target == target);
    }

    /** Objects registered on this bus (a run can check who listens). */
    public List<Object> getListeners() {
        List<Object> out = new ArrayList<>();
        for (Listener l : listeners) if (!out.contains(l.target)) out.add(l.target);
        return out;
    }

    public boolean post(Event event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.type.isInstance(event)) continue;
            if (event.isCanceled() && !l.receiveCanceled) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof Error err) throw err;
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
