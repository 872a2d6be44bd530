package su.ixneren.kislorod4ik.advanced.client.locations;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.models.GeoModelResource;

/**
 * The item form of a machine: the texture follows the tier of the stack.
 */
public interface IAnimatedItemMachineModel extends IAnimatedItemModel {

    @Override
    default ResourceLocation getTextureLocation(IAnimatedItemModel model, ItemStack stack) {
        GeoModelResource resource = getGeoModel(model, stack);
        if (resource == null) return null;
        int tier = stack == null ? 0 : Math.max(0, Math.min(getTier(model, stack), resource.getTextures() - 1));
        return resource.getTexture(tier);
    }
}
