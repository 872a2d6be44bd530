/*
 * GeckoLib model provider that takes the model and animation locations from suppliers held on the
 * item. It takes the texture from the item with no stack.
 */
package su.ixneren.kislorod4ik.advanced.client.render.itemblock;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.AnimatedItemSpecialBlock;

public class AnimatedItemSpecialBlockLocations extends AnimatedGeoModel<AnimatedItemSpecialBlock> {

    @Override
    public ResourceLocation getModelLocation(AnimatedItemSpecialBlock item) {
        return item.model.get();
    }

    @Override
    public ResourceLocation getAnimationFileLocation(AnimatedItemSpecialBlock item) {
        return item.animation.get();
    }

    @Override
    public ResourceLocation getTextureLocation(AnimatedItemSpecialBlock item) {
        // A null stack yields the item's stack-independent texture. The renderer overrides this
        // with a lookup that uses the current stack.
        return item.getTextureLocation(null);
    }
}
