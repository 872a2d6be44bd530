// Stand-in for GeckoLib's AnimationFactory: one AnimationData per unique id, filled by the animatable's controllers.
package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib3.core.IAnimatable;

public class AnimationFactory {
    private final IAnimatable animatable;
    private final Map<Integer, AnimationData> data = new HashMap<>();

    public AnimationFactory(IAnimatable animatable) {
        this.animatable = animatable;
    }

    public AnimationFactory(IAnimatable animatable, boolean singleton) {
        this(animatable);
    }

    public AnimationData getOrCreateAnimationData(Integer uniqueID) {
        return data.computeIfAbsent(uniqueID, k -> {
            AnimationData created = new AnimationData();
            animatable.registerControllers(created);
            return created;
        });
    }
}
