/*
 * Draws superheated steam turbine tiles with a GeckoLib model through the horizontal geo renderer
 * base. The model is lowered by one block on every render. A texture is chosen by tile class, and
 * the block facing is remapped to match how the model is built. The ResourceLocation for each tile
 * class simple name is cached in a static map used by all instances.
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
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.superheated.TileSuperheatedSteamTurbineAdv;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.superheated.TileSuperheatedSteamTurbineUlt;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class TileSuperheatedTurbineRenderer<T extends TileEntity & BlockFacingProvider & IAnimatable>
                extends HorizontalGeoRenderer<T> {

    /**
     * Shared by every instance; keyed by tile class simple name.
     */
    private static final Map<String, ResourceLocation> CACHE_TEXTURE = new Object2ObjectOpenHashMap<>();

    /**
     * Added to y on each render; for example, a y of 0.5 becomes -0.5.
     */
    private static final double MODEL_Y_OFFSET = -1;

    public TileSuperheatedTurbineRenderer(Class<T> targetTile) {
        super(ClientProxy.MODEL_SUPERHEATED, targetTile);
    }

    @Override
    public void render(T tile, double x, double y, double z, float partialTicks) {
        super.render(tile, x, y + MODEL_Y_OFFSET, z, partialTicks);
    }

    @Override
    public ResourceLocation getTextureLocation(T tile) {
        String textureName;
        // Adv maps to texture_2, Ult to texture_3, and every other tile class to the base texture.
        if (tile instanceof TileSuperheatedSteamTurbineAdv) {
            textureName = "texture_2";
        } else if (tile instanceof TileSuperheatedSteamTurbineUlt) {
            textureName = "texture_3";
        } else {
            textureName = "texture";
        }
        // Builds the location only on the first lookup for a class name. Later calls reuse the
        // cached one under the superheated model folder.
        return CACHE_TEXTURE.computeIfAbsent(tile.getClass().getSimpleName(),
                k -> new ResourceLocation("metaadvanced", "models/superheated/" + textureName + ".png"));
    }

    @Override
    protected EnumFacing getFacing(T tile) {
        // Remaps the base class facing so the model lines up with the block.
        return turbineFacing(super.getFacing(tile));
    }

    // The model is rotated relative to the block facing
    private static EnumFacing turbineFacing(EnumFacing facing) {
        // For example, WEST becomes SOUTH, while NORTH, UP, DOWN and any other unlisted value
        // become EAST.
        return switch (facing) {
            case EAST -> EnumFacing.NORTH;
            case WEST -> EnumFacing.SOUTH;
            case SOUTH -> EnumFacing.WEST;
            default -> EnumFacing.EAST;
        };
    }
}
