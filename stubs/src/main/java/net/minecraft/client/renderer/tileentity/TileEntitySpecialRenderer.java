// Stand-in for Minecraft's TileEntitySpecialRenderer: base of tile renderers; drawing and texture binding are no-ops.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer {
    public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);

    /**
     * No-op; Minecraft binds the texture.
     */
    protected void func_147499_a(ResourceLocation texture) {}
}
