/*
 * Draws a laser tile's body through the animated renderer, then a BuildCraft beam with its own
 * texture when the tile has client laser data.
 */
package su.ixneren.kislorod4ik.advanced.client.render;

import buildcraft.core.LaserData;
import buildcraft.core.render.RenderLaser;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.common.tiles.buildcraft.TileLaser;

public class TileLaserRenderer extends AnimatedTileRenderer<TileLaser> {

    private static final ResourceLocation LASER_TEXTURE =
            new ResourceLocation("metaadvanced", "models/laser/laser_ray.png");

    @Override
    protected EnumFacing getFacing(TileLaser tile) {
        // Facing 0 maps to DOWN and 1 to UP, and any other value uses the superclass mapping.
        if (tile.getFacing() == 0) {
            return EnumFacing.DOWN;
        } else if (tile.getFacing() == 1) {
            return EnumFacing.UP;
        }

        return super.getFacing(tile);
    }

    @Override
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
        TileLaser tile = (TileLaser) tileEntity;

        int facing = tile.getFacing();
        if (facing <= 1) {
            // Vertical facings raise the body half a block and move it half a block along z: plus
            // for facing 0, minus for facing 1.
            super.func_147500_a(tileEntity, x, y + 0.5, facing == 0 ? z + 0.5 : z - 0.5, partialTicks);
        } else {
            super.func_147500_a(tileEntity, x, y, z, partialTicks);
        }

        LaserData laser = tile.getClientLaser();
        // With no laser data only the body is drawn.
        if (laser == null) {
            return;
        }

        GL11.glPushMatrix();

        // Subtracting the block's world coordinates from its camera-relative position puts the
        // origin at world zero, so a beam given in world coordinates lands where it belongs.
        GL11.glTranslated(
                x - tileEntity.field_145851_c,
                y - tileEntity.field_145848_d,
                z - tileEntity.field_145849_e);

        RenderLaser.doRenderLaser(TileEntityRendererDispatcher.field_147556_a.field_147553_e, laser, LASER_TEXTURE);

        GL11.glPopMatrix();
    }
}
