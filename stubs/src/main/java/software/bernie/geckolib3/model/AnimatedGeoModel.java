// Stand-in for GeckoLib's AnimatedGeoModel: model, animation and texture locations; models are not loaded.
package software.bernie.geckolib3.model;

import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    public abstract ResourceLocation getTextureLocation(T object);

    public GeoModel getModel(ResourceLocation location) {
        // Returns a new empty model on each call, while GeckoLib looks the location up in its
        // loaded geometry cache.
        return new GeoModel();
    }

    /** Asks each controller's predicate which animation to play. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent customPredicate) {
        AnimationData data = entity.getFactory().getOrCreateAnimationData(uniqueID);
        if (customPredicate == null) return;
        for (AnimationController controller : data.getAnimationControllers().values()) {
            customPredicate.setController(controller);
            // The returned PlayState is discarded and no bones are posed, unlike GeckoLib.
            controller.getPredicate().test(customPredicate);
        }
    }
}
