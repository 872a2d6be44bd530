package su.ixneren.kislorod4ik.advanced.client.render;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

import ic2.core.block.TileEntityBlock;

import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;

/**
 * Draws a tile with its GeckoLib model (IAnimatedBlockModel), turned to the tile's facing. Here
 * drawing is reduced to binding the model's texture; no geometry is built.
 */
public class AnimatedTileRenderer<T extends TileEntity & IAnimatedBlockModel> extends TileEntitySpecialRenderer {

    /**
     * IC2 tiles know their facing; other tiles use the block metadata (2..5 are the horizontal
     * sides), anything else faces north.
     */
    protected EnumFacing getFacing(T tile) {
        // IC2 tiles report their own facing; other tiles use their block metadata.
        int facing = tile instanceof TileEntityBlock block ? block.getFacing() : tile.func_145832_p();
        // The value indexes EnumFacing in declaration order; values outside that range face north.
        return facing >= 0 && facing < EnumFacing.values().length ? EnumFacing.values()[facing] : EnumFacing.NORTH;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
        // Other tiles are skipped, since the cast below relies on the model interface.
        if (!(tileEntity instanceof IAnimatedBlockModel)) return;
        T tile = (T) tileEntity;
        // A null texture binds nothing.
        ResourceLocation texture = tile.getTextureLocation(tile);
        if (texture != null) func_147499_a(texture);
    }
}
