/*
 * Renders the matrix stabilizer as a base model plus a separate crystal model. In the world the
 * base stays still while the crystal spins and bobs with wall-clock time, and as an item both
 * parts are drawn still.
 */
package su.ixneren.kislorod4ik.advanced.client.render;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.render.obj.model.Model;
import su.ixneren.kislorod4ik.advanced.client.render.obj.model.ObjModelUtils;
import su.ixneren.kislorod4ik.advanced.client.render.obj.tileentity.AbstractTileEntityModelRenderer;
import su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft.TileMatrixStabilizer;

public class TileMatrixStabilizerRenderer extends AbstractTileEntityModelRenderer<TileMatrixStabilizer> {
    /**
     * Registered once when the class loads and then shared by every item and block draw.
     */
    private static final Model MODEL_CRYSTAL =
            ObjModelUtils.registerModel("metaadvanced", "matrix_stabilizer", "model_crystal",
                    "texture", "blocks");

    @Override
    public boolean handleRenderType(ItemStack itemStack, ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType itemRenderType, ItemStack itemStack, ItemRendererHelper itemRendererHelper) {
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack itemStack, Object... objects) {
        GL11.glPushMatrix();
        
        if (type == IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON) {
            GL11.glTranslatef(0.4f, 0.7f, 0.3f);
        } else if (type == ItemRenderType.EQUIPPED) {
            GL11.glTranslatef(0.5f, 0.1f, 0.3F);
        } else if (type == ItemRenderType.INVENTORY) {
            // This scale multiplies with the shared 0.7 below, giving 0.84 overall in the
            // inventory.
            GL11.glScalef(1.2f, 1.2f, 1.2f);
        }
        GL11.glScalef(0.7f, 0.7f, 0.7f);
        GL11.glTranslatef(0.5f, -0.3f, 0.5f);

        func_147499_a(getModel().getModelTexture());

        getModel().render();

        // Resets the colour to opaque white so that earlier GL colour state does not tint the
        // crystal.
        GL11.glColor4f(1, 1, 1, 1);
        MODEL_CRYSTAL.render();
        GL11.glPopMatrix();
    }


    @Override
    public void renderTileEntity(TileMatrixStabilizer tile, double x, double y, double z, float partialTicks) {

        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        GL11.glTranslatef(0.5f, 0f, 0.5f);

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        // The scale stays on the matrix until the pop, so it shrinks the crystal as well as the
        // base.
        GL11.glScalef(0.9f, 0.9f, 0.9f);
        func_147499_a(getModel().getModelTexture());
        getModel().render();
        GL11.glDisable(GL11.GL_BLEND);
        // The mask keeps 0 to 16383 ms, and the angle sweeps 0 to 720 degrees, two turns about
        // every 16.4 seconds; at 8192 ms it is about 360. Because 720 degrees is a whole number of
        // turns, the wrap back to 0 shows no jump.
        long time = System.currentTimeMillis() & 0x3FFF;
        GL11.glRotated((float) (720.0 * time / 16383.0), 0, 1, 0);

        // Bobs the crystal up to 0.08 blocks either way, one cycle about every 3.14 seconds.
        double sin = Math.sin(System.currentTimeMillis() * 0.002);
        float height = (float) sin * 0.08F;
        GL11.glTranslated(0, height, 0);

        GL11.glEnable(GL11.GL_BLEND);
        // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, the same blend used for the
        // base.
        GL11.glBlendFunc(770, 771);
        MODEL_CRYSTAL.render();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();

    }
}
