package su.ixneren.kislorod4ik.advanced.client.locations;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.models.GeoModelResource;

/**
 * An item drawn with a GeckoLib model; the model and tier may depend on the stack.
 */
public interface IAnimatedItemModel {

    GeoModelResource getGeoModel(IAnimatedItemModel model, ItemStack stack);

    default int getTier(IAnimatedItemModel model, ItemStack stack) {
        return 0;
    }

    default ResourceLocation getModelLocation(IAnimatedItemModel model, ItemStack stack) {
        GeoModelResource resource = getGeoModel(model, stack);
        return resource == null ? null : resource.getModel();
    }

    default ResourceLocation getAnimationFileLocation(IAnimatedItemModel model, ItemStack stack) {
        GeoModelResource resource = getGeoModel(model, stack);
        return resource == null ? null : resource.getAnimation();
    }

    default ResourceLocation getTextureLocation(IAnimatedItemModel model, ItemStack stack) {
        GeoModelResource resource = getGeoModel(model, stack);
        return resource == null ? null : resource.getTexture(0);
    }
}
