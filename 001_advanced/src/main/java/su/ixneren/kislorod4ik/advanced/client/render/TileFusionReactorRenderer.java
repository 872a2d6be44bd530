/*
 * Draws the fusion reactor's model both as a placed block and as a held, dropped or inventory
 * item. Each draw pushes the GL matrix, applies placement transforms, binds the model texture,
 * renders and pops, so no transform reaches later rendering.
 */
package su.ixneren.kislorod4ik.advanced.client.render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.render.obj.tileentity.AbstractTileEntityModelRenderer;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.fusionreactor.TileFusionReactor;

@SideOnly(Side.CLIENT)
public class TileFusionReactorRenderer extends AbstractTileEntityModelRenderer<TileFusionReactor> {

    /**
     * Returning true for every render type makes renderItem handle all item views, using the
     * render helper for each.
     */
    @Override
    public boolean handleRenderType(ItemStack item, IItemRenderer.ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(IItemRenderer.ItemRenderType type, ItemStack item, IItemRenderer.ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack item, Object... data) {
        GL11.glPushMatrix();

        // Only these four types get their own offset; any other type goes straight to the shared
        // scale below.
        if (type == IItemRenderer.ItemRenderType.EQUIPPED) {
            GL11.glTranslatef(0.5f, 0.0f, 0.2f);
        } else if (type == IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON) {
            GL11.glTranslatef(0.3f, 0.2f, 0.3F);
        } else if (type == IItemRenderer.ItemRenderType.ENTITY) {
            GL11.glTranslatef(0.0f, -0.5f, 0.0f);
        } else if (type == IItemRenderer.ItemRenderType.INVENTORY) {
            GL11.glTranslatef(0.0f, -0.2f, 0.0f);
        }
        // The model is drawn at quarter size, so the next shift of -0.7 is in scaled units and
        // lowers it by 0.175 blocks.
        GL11.glScalef(0.25f, 0.25f, 0.25f);
        GL11.glTranslatef(0.0f, -0.7f, 0.0f);

        func_147499_a(getModel().getModelTexture());

        getModel().render();

        GL11.glPopMatrix();
    }

    @Override
    public void renderTileEntity(TileFusionReactor tileEntity, double x, double y, double z, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        // Centres the model on the block in x and z and lowers it by one block.
        GL11.glTranslatef(0.5f, -1.0f, 0.5f);
        GL11.glDisable(GL11.GL_BLEND);
        func_147499_a(getModel().getModelTexture());
        getModel().render();
        GL11.glPopMatrix();
    }


}
