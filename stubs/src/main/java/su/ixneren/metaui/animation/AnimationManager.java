// Stand-in for MetaUI's AnimationManager: the running animations of a screen, stepped by tick.
package su.ixneren.metaui.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import su.ixneren.metaui.animation.node.AbstractAnimation;

public class AnimationManager {
    private final Map<String, AbstractAnimation> running = new LinkedHashMap<>();

    public void start(String key, AbstractAnimation animation) {
        AbstractAnimation old = running.put(key, animation);
        if (old != null && old != animation) old.cancel();
    }

    public Map<String, AbstractAnimation> getRunning() {
        return running;
    }

    public void tick(long deltaMillis) {
        for (Map.Entry<String, AbstractAnimation> e : new ArrayList<>(running.entrySet())) {
            if (e.getValue().update(deltaMillis).isFinished()) running.remove(e.getKey());
        }
    }

    public void clear() {
        for (AbstractAnimation animation : running.values()) animation.cancel();
        running.clear();
    }
}
