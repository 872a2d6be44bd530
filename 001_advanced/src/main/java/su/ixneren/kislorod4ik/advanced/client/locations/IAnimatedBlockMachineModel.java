package su.ixneren.kislorod4ik.advanced.client.locations;

import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.models.GeoModelResource;

/**
 * A machine tile with a GeckoLib model whose texture follows its tier (texture i for tier i,
 * the last one for higher tiers).
 */
public interface IAnimatedBlockMachineModel extends IAnimatedBlockModel {

    @Override
    default ResourceLocation getTextureLocation(IAnimatedBlockModel model) {
        GeoModelResource resource = getGeoModel(model);
        if (resource == null) return null;
        int tier = Math.max(0, Math.min(getTier(model), resource.getTextures() - 1));
        return resource.getTexture(tier);
    }
}
