package su.ixneren.kislorod4ik.advanced.client.locations;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;

import su.ixneren.lib.api.models.GeoModelResource;

/**
 * A tile drawn with a GeckoLib model: it names its model folder (per tier if it likes), and the
 * renderer reads the model, animation and texture locations from here.
 */
public interface IAnimatedBlockModel extends IAnimatable {

    GeoModelResource getGeoModel(IAnimatedBlockModel model);

    default int getTier(IAnimatedBlockModel model) {
        return 0;
    }

    default ResourceLocation getModelLocation(IAnimatedBlockModel model) {
        GeoModelResource resource = getGeoModel(model);
        return resource == null ? null : resource.getModel();
    }

    default ResourceLocation getAnimationFileLocation(IAnimatedBlockModel model) {
        GeoModelResource resource = getGeoModel(model);
        return resource == null ? null : resource.getAnimation();
    }

    default ResourceLocation getTextureLocation(IAnimatedBlockModel model) {
        GeoModelResource resource = getGeoModel(model);
        return resource == null ? null : resource.getTexture(0);
    }
}
