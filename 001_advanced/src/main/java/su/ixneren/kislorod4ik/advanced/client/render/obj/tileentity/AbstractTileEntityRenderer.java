/*
 * Turns the platform's untyped tile render callback into a typed abstract method for subclasses.
 * Null tiles and tiles failing func_145830_o are skipped.
 */
package su.ixneren.kislorod4ik.advanced.client.render.obj.tileentity;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public abstract class AbstractTileEntityRenderer<T extends TileEntity>
                      extends TileEntitySpecialRenderer {

    @Override
    public void func_147500_a(TileEntity tileEntity, double posX, double posY, double posZ, float cameraAngle) {
        if (tileEntity == null || !tileEntity.func_145830_o())
            return;
        // The cast is unchecked, so a tile that is not of type T is not caught at this line.
        renderTileEntity((T) tileEntity, posX, posY, posZ, cameraAngle);
    }

    public abstract void renderTileEntity(T tileEntity, double posX, double posY, double posZ, float cameraAngle);
}
