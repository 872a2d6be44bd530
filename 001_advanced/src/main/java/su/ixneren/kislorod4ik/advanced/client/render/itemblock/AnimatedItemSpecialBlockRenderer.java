/*
 * Renders AnimatedItemSpecialBlock. Before delegating to the base render, it stores the item and
 * fetches its MetaModelSettings from the cache through the item's settings supplier. Each per-view
 * hook applies the configured translate, rotate and scale when the settings define that view;
 * otherwise it hands off to the item's own transform for the current stack. render must run before
 * any hook, because the hooks read the fields it sets, and those fields keep their values after
 * the call.
 */
package su.ixneren.kislorod4ik.advanced.client.render.itemblock;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.AnimatedItemSpecialBlock;
import su.ixneren.lib.api.models.resource.MetaModelCache;
import su.ixneren.lib.api.models.resource.MetaModelSettings;

public class AnimatedItemSpecialBlockRenderer
        extends GeoItemRenderer<AnimatedItemSpecialBlock> {
    public AnimatedItemSpecialBlockRenderer() {
        super(new AnimatedItemSpecialBlockLocations());
    }

    /**
     * Null until the first render call, so a hook called earlier would fail on currentItem.
     */
    public AnimatedItemSpecialBlock currentItem;
    public MetaModelSettings currentSettings;

    @Override
    public ResourceLocation getTextureLocation(AnimatedItemSpecialBlock animatedItem) {
        return animatedItem.getTextureLocation(currentItemStack);
    }

    @Override
    public void renderFirstPerson() {
        // The settings entry wins. A null settings object or a missing entry for this view falls
        // back to the item's own transform.
        if (currentSettings != null && currentSettings.getFirstPerson() != null) {
            useScaling(currentSettings.getFirstPerson());
            return ;
        }
        currentItem.renderFirstPerson(currentItemStack);
    }

    @Override
    public void renderThirdPerson() {
        if (currentSettings != null && currentSettings.getThirdPerson() != null) {
            useScaling(currentSettings.getThirdPerson());
            return ;
        }
        currentItem.renderThirdPerson(currentItemStack);
    }

    @Override
    public void renderEntity() {
        if (currentSettings != null && currentSettings.getEntity() != null) {
            useScaling(currentSettings.getEntity());
            return ;
        }
        currentItem.renderEntity(currentItemStack);
    }

    @Override
    public void renderInFrame() {
        if (currentSettings != null && currentSettings.getInFrame() != null) {
            useScaling(currentSettings.getInFrame());
            return ;
        }
        currentItem.renderInFrame(currentItemStack);
    }

    @Override
    public void renderInventory() {
        if (currentSettings != null && currentSettings.getInventory() != null) {
            useScaling(currentSettings.getInventory());
            return ;
        }
        currentItem.renderInventory(currentItemStack);
    }

    @Override
    public void render(
            AnimatedItemSpecialBlock animatable,
            ItemStack itemStack,
            IItemRenderer.ItemRenderType renderType
    ) {
        this.currentItem = animatable;
        // The settings are fetched again on each render, keyed by the value of the item's settings
        // supplier.
        this.currentSettings =
                MetaModelCache
                        .getInstance()
                        .getModelSetting(this.currentItem.settings.get());
        // Both fields must be set before this call, because the overridden hooks read them.
        super.render(animatable, itemStack, renderType);
    }

    /**
     * The order is translate, rotate, scale. The arrays need at least 3, 4 and 3 elements,
     * otherwise an ArrayIndexOutOfBoundsException is thrown. rotate is the angle in degrees and
     * then the axis, so {90, 0, 1, 0} turns 90° about y.
     */
    private void useScaling(MetaModelSettings.Scaling scaling) {
        float[] translate = scaling.getTranslate();
        float[] rotate = scaling.getRotate();
        float[] scale = scaling.getScale();

        GL11.glTranslatef(
                translate[0],
                translate[1],
                translate[2]
        );
        GL11.glRotatef(
                rotate[0],
                rotate[1],
                rotate[2],
                rotate[3]
        );

        GL11.glScalef(
                scale[0],
                scale[1],
                scale[2]
        );
    }
}
