/*
 * Draws supercritical steam turbine tiles with a GeckoLib model through the horizontal geo
 * renderer base. Each render lowers the model by two blocks. A texture is picked from the tile's
 * class, and the block facing is remapped to the model's orientation. Texture locations are cached
 * per tile class simple name in a static map shared by every instance of this renderer.
 */
package su.ixneren.kislorod4ik.advanced.client.render.turbine;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;

import su.ixneren.ar1ls.tcaddon.api.facing.BlockFacingProvider;
import su.ixneren.kislorod4ik.advanced.client.render.HorizontalGeoRenderer;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.supercritical.TileSupercriticalSteamTurbineAdv;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.supercritical.TileSupercriticalSteamTurbineUlt;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class TileSupercriticalTurbineRenderer<T extends TileEntity & BlockFacingProvider & IAnimatable>
                extends HorizontalGeoRenderer<T> {

    /**
     * Static, so all instances share it; keys are tile class simple names.
     */
    private static final Map<String, ResourceLocation> CACHE_TEXTURE = new Object2ObjectOpenHashMap<>();

    /**
     * Added to y before drawing; for example, a y of 0.5 becomes -1.5.
     */
    private static final double MODEL_Y_OFFSET = -2;

    public TileSupercriticalTurbineRenderer(Class<T> targetTile) {
        super(ClientProxy.MODEL_SUPERCRITICAL, targetTile);
    }

    @Override
    public void render(T tile, double x, double y, double z, float partialTicks) {
        super.render(tile, x, y + MODEL_Y_OFFSET, z, partialTicks);
    }

    @Override
    public ResourceLocation getTextureLocation(T tile) {
        String textureName;
        // Adv tiles get texture_2, Ult tiles texture_3, and any other tile class gets the plain
        // texture.
        if (tile instanceof TileSupercriticalSteamTurbineAdv) {
            textureName = "texture_2";
        } else if (tile instanceof TileSupercriticalSteamTurbineUlt) {
            textureName = "texture_3";
        } else {
            textureName = "texture";
        }
        // The texture chosen on the first call for a class is kept. Later calls for that class
        // return the same ResourceLocation without building a new one.
        return CACHE_TEXTURE.computeIfAbsent(tile.getClass().getSimpleName(),
                k -> new ResourceLocation("metaadvanced", "models/supercritical/" + textureName + ".png"));
    }

    @Override
    protected EnumFacing getFacing(T tile) {
        // The facing from the base class is passed through turbineFacing before the model is
        // oriented.
        return turbineFacing(super.getFacing(tile));
    }

    // The model is rotated relative to the block facing
    private static EnumFacing turbineFacing(EnumFacing facing) {
        // For example, EAST becomes NORTH. Every value not listed, NORTH included, becomes EAST.
        return switch (facing) {
            case EAST -> EnumFacing.NORTH;
            case WEST -> EnumFacing.SOUTH;
            case SOUTH -> EnumFacing.WEST;
            default -> EnumFacing.EAST;
        };
    }
}
