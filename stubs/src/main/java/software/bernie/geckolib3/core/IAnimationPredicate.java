// Stand-in for GeckoLib's animation predicate: picks the animation a controller plays.
package software.bernie.geckolib3.core;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

@FunctionalInterface
public interface IAnimationPredicate<T extends IAnimatable> {
    PlayState test(AnimationEvent<T> event);
}
