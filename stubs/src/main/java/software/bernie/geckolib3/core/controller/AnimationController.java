// Stand-in for GeckoLib's AnimationController: keeps the current animation and state; nothing is played.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimationPredicate;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;

public class AnimationController<T extends IAnimatable> {
    protected final T animatable;
    private final String name;
    public float transitionLengthTicks;
    private final IAnimationPredicate<T> predicate;
    private Animation currentAnimation;
    private AnimationState animationState = AnimationState.Stopped;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.predicate = predicate;
    }

    public void setAnimation(AnimationBuilder builder) {
        if (builder == null || builder.getRawAnimationList().isEmpty()) {
            currentAnimation = null;
            animationState = AnimationState.Stopped;
            return;
        }
        // Only the first animation is kept and the state goes straight to Running, while GeckoLib
        // queues the whole list and passes through Transitioning.
        currentAnimation = builder.getRawAnimationList().get(0);
        animationState = AnimationState.Running;
    }

    public void markNeedsReload() {
        // GeckoLib instead flags the controller to reload its animation on the next update.
        animationState = AnimationState.Stopped;
    }

    public Animation getCurrentAnimation() {
        return currentAnimation;
    }

    public AnimationState getAnimationState() {
        return animationState;
    }

    public String getName() {
        return name;
    }

    public IAnimationPredicate<T> getPredicate() {
        return predicate;
    }
}
