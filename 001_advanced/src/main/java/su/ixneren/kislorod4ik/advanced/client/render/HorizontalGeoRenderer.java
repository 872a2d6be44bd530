package su.ixneren.kislorod4ik.advanced.client.render;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;

import su.ixneren.ar1ls.tcaddon.api.facing.BlockFacingProvider;
import su.ixneren.ar1ls.tcaddon.client.common.render.base.BaseGeoRender;
import su.ixneren.lib.api.models.GeoModelResource;

/**
 * GeckoLib renderer of a block that only turns around the vertical axis: the facing comes from
 * the block metadata (2..5; anything else counts as north). Drawing is reduced to binding the
 * texture.
 */
public class HorizontalGeoRenderer<T extends TileEntity & BlockFacingProvider & IAnimatable> extends BaseGeoRender<T> {

    public HorizontalGeoRenderer(GeoModelResource model, Class<T> tileClass) {
        super(model, tileClass);
    }

    protected EnumFacing getFacing(T tile) {
        // Only 3, 4 and 5 turn the model. Metadata 2, the vertical values 0 and 1, and anything
        // else face north.
        return switch (tile.func_145832_p()) {
            case 3 -> EnumFacing.SOUTH;
            case 4 -> EnumFacing.WEST;
            case 5 -> EnumFacing.EAST;
            default -> EnumFacing.NORTH;
        };
    }

    @Override
    public void render(T tile, double x, double y, double z, float partialTicks) {
        getFacing(tile);
        ResourceLocation texture = getTextureLocation(tile);
        // A null texture binds nothing.
        if (texture != null) func_147499_a(texture);
    }

    @Override
    public ResourceLocation getTextureLocation(T tile) {
        // Kept as an override only so the texture lookup can be replaced here.
        return super.getTextureLocation(tile);
    }
}
