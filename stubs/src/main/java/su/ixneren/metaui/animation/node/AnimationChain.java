// Stand-in for MetaUI's AnimationChain: builds an element's animations: alpha steps finish at once, custom nodes start in the screen's manager.
package su.ixneren.metaui.animation.node;

import java.util.function.Consumer;
import su.ixneren.metaui.animation.AnimationManager;
import su.ixneren.metaui.animation.Easing;
import su.ixneren.metaui.element.transform.ElementTransform;

public class AnimationChain {
    private final AnimationManager manager;
    private final String key;
    private final ElementTransform transform;

    public AnimationChain(AnimationManager manager, String key, ElementTransform transform) {
        this.manager = manager;
        this.key = key;
        this.transform = transform;
    }

    public AnimationChain parallel(Consumer<AnimationChain> branch) {
        branch.accept(this);
        return this;
    }

    public AnimationChain alpha(float target, long durationMillis, Easing easing) {
        transform.alpha(target);
        return this;
    }

    public AnimationChain then(AbstractAnimation animation) {
        transform.track(animation);
        if (manager != null) manager.start(key, animation);
        return this;
    }
}
