package su.ixneren.kislorod4ik.advanced.client.locations;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.IAnimatedItemBlock;

/**
 * GeckoLib model provider of the animated item blocks: the locations come from the item for the
 * stack being drawn. The stackless forms ask with no stack.
 */
public class AnimatedItemModel<I extends Item & IAnimatedItemBlock> extends AnimatedGeoModel<I> {

    public ResourceLocation getModelLocation(I item, ItemStack stack) {
        return item.getModelLocation(item, stack);
    }

    public ResourceLocation getAnimationFileLocation(I item, ItemStack stack) {
        return item.getAnimationFileLocation(item, stack);
    }

    public ResourceLocation getTextureLocation(I item, ItemStack stack) {
        return item.getTextureLocation(item, stack);
    }

    @Override
    public ResourceLocation getModelLocation(I item) {
        return getModelLocation(item, null);
    }

    @Override
    public ResourceLocation getAnimationFileLocation(I item) {
        return getAnimationFileLocation(item, null);
    }

    @Override
    public ResourceLocation getTextureLocation(I item) {
        return getTextureLocation(item, null);
    }
}
