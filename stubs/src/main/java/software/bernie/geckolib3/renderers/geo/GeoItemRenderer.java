// Stand-in for GeckoLib's GeoItemRenderer: an item renderer over an animated model; drawing is a no-op.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public abstract class GeoItemRenderer<T extends Item & IAnimatable> implements IItemRenderer {
    protected AnimatedGeoModel<T> modelProvider;
    protected ItemStack currentItemStack;

    public GeoItemRenderer(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void renderItem(ItemRenderType type, ItemStack stack, Object... data) {
        render((T) stack.func_77973_b(), stack, type);
    }

    public void render(T animatable, ItemStack itemStack, ItemRenderType type) {
        currentItemStack = itemStack;
        switch (type) {
            case EQUIPPED_FIRST_PERSON: renderFirstPerson(); break;
            case EQUIPPED: renderThirdPerson(); break;
            case ENTITY: renderEntity(); break;
            case INVENTORY: renderInventory(); break;
            default: break;
        }
    }

    /**
     * Draws nothing in this stub, unlike GeckoLib, whose renderer walks the model's bones and
     * draws their cubes tinted by the given red, green, blue and alpha.
     */
    public void render(GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha) {
    }

    public void renderFirstPerson() {
    }

    public void renderThirdPerson() {
    }

    public void renderEntity() {
    }

    public void renderInFrame() {
    }

    public void renderInventory() {
    }

    public ResourceLocation getTextureLocation(T animatable) {
        return modelProvider.getTextureLocation(animatable);
    }

    public Integer getUniqueID(T animatable) {
        return currentItemStack == null ? 0 : System.identityHashCode(currentItemStack);
    }

    public Color getRenderColor(T animatable, float partialTicks) {
        return new Color(0xFFFFFFFF);
    }
}
