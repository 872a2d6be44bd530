// Stand-in for the maker's lib AnimatedItem: an item drawn by a GeckoLib model, with model/animation/texture/settings locations.
package su.ixneren.lib.api.models.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import su.ixneren.lib.api.models.GeoLocation;
import su.ixneren.lib.api.models.IGeoLocation;

public class AnimatedItem extends Item implements IAnimatable {
    private final AnimationFactory animationFactory = new AnimationFactory(this);
    protected final String itemName;
    protected final String animationName;
    protected IGeoLocation model, animation, texture, settings;

    public AnimatedItem(String name, String modid, String animationName) {
        this.itemName = name;
        this.animationName = animationName;
        model = new GeoLocation(GeoLocation.TypeGeoLocation.MODEL).set(modid, "models", name);
        animation = new GeoLocation(GeoLocation.TypeGeoLocation.ANIMATION).set(modid, "models", name);
        texture = new GeoLocation(GeoLocation.TypeGeoLocation.TEXTURE).set(modid, "models", name);
        settings = new GeoLocation(GeoLocation.TypeGeoLocation.SETTINGS).set(modid, "models", name);
    }

    public AnimatedItem(String name, String modid, String animationName, Item.ToolMaterial material) {
        this(name, modid, animationName);
    }

    public void setFromDir(String dir) {
        model.setDir(dir).setName("model");
        animation.setDir(dir).setName("animation");
        texture.setDir(dir).setName("texture");
        settings.setDir(dir).setName("settings");
    }

    public ResourceLocation getTextureLocation(ItemStack stack) {
        return texture.get();
    }

    @Override
    public void registerControllers(AnimationData data) {
        if (animationName != null) {
            data.addAnimationController(new AnimationController<>(this, "controller", 0, event -> {
                event.getController().setAnimation(new AnimationBuilder().addAnimation(animationName, true));
                return PlayState.CONTINUE;
            }));
        }
    }

    @Override
    public AnimationFactory getFactory() {
        return animationFactory;
    }
}
