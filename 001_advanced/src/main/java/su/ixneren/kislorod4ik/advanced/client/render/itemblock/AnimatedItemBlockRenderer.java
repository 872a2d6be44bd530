/*
 * Draws an item through a GeckoLib geometry model. The model and texture are chosen by
 * AnimatedItemModel from both the item and the stack, and the model provider gets an animation
 * event first. The code then applies a fixed offset, a half turn and a transform picked by render
 * type, scales, binds the texture and draws. getTextureLocation reads currentItemStack, so it
 * gives a stack-specific texture only after render has stored the stack.
 */
package su.ixneren.kislorod4ik.advanced.client.render.itemblock;

import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

import su.ixneren.kislorod4ik.advanced.client.locations.AnimatedItemModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.IAnimatedItemBlock;

public class AnimatedItemBlockRenderer<ItemClass extends Item & IAnimatedItemBlock> extends GeoItemRenderer<ItemClass> {

    protected AnimatedItemModel<ItemClass> customModelProvider;

    public AnimatedItemBlockRenderer() {
        super(new AnimatedItemModel<>());
        // The cast holds because the constructor always passes an AnimatedItemModel. The typed
        // reference gives access to its lookups that take a stack.
        customModelProvider = (AnimatedItemModel<ItemClass>) modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation(ItemClass animatable) {
        return customModelProvider.getTextureLocation(animatable, currentItemStack);
    }

    @Override
    public void render(ItemClass item, ItemStack itemStack, IItemRenderer.ItemRenderType transformType) {
        // This must come before the model lookup and before getTextureLocation, since both read
        // currentItemStack.
        currentItemStack = itemStack;
        GeoModel model = customModelProvider.getModel(customModelProvider.getModelLocation(item, currentItemStack));
        AnimationEvent<ItemClass> itemEvent = new AnimationEvent<ItemClass>(item, 0, 0,
                Minecraft.func_71410_x().field_71428_T.field_74281_c, false, Collections.singletonList(itemStack));
        modelProvider.setLivingAnimations(item, this.getUniqueID(item), itemEvent);

        // The scale comes from the stack's field_151002_e when that implements IAnimatedItemBlock,
        // and is 1 otherwise.
        float scale = itemStack.field_151002_e instanceof IAnimatedItemBlock ?
                ((IAnimatedItemBlock) itemStack.field_151002_e).getScale() : 1f;
        GL11.glPushMatrix();
        {
            GL11.glTranslatef(0, 0.01f, 0);

            // Together with the previous translate, the net offset is (0.5, -0.04, 0.5) before the
            // 180° turn about the y axis.
            GL11.glTranslatef(0.5f, -0.05f, 0.5f);
            {
                GL11.glRotatef(180F, 0, 1, 0);
                switch (transformType) {
                    case EQUIPPED_FIRST_PERSON:
                        renderFirstPerson();
                        break;
                    case EQUIPPED:
                        renderThirdPerson();
                        break;
                    case ENTITY: {
                        renderEntity();

                        // For ENTITY, when that static RenderItem flag is set, the in-frame
                        // transform is applied on top of the entity transform.
                        if (RenderItem.field_82407_g)
                            renderInFrame();
                    }
                    break;
                    case INVENTORY:
                        renderInventory();
                        break;
                }
            }
            // Later GL calls act first on vertices, so this scales the model about its own origin
            // inside the view transform. For example, 0.5 halves the model but leaves the offsets
            // unchanged.
            GL11.glScaled(scale, scale, scale);
            Minecraft.func_71410_x().field_71446_o.func_110577_a(getTextureLocation(item));
            Color renderColor = getRenderColor(item, 0);
            // On a missing model the matrix pushed above is popped before returning, which keeps
            // the GL stack balanced. The texture has already been bound by then.
            if (model == null) {
                GL11.glPopMatrix();
                return;
            }

            // Colour channels of 0–255 become 0–1 floats, so 255 gives 1.0 and 128 gives about
            // 0.5.
            render(model, item, 0, renderColor.getRed() / 255f, renderColor.getGreen() / 255f, renderColor.getBlue() / 255f, renderColor.getAlpha() / 255f);
        }
        GL11.glPopMatrix();
    }
}
