/*
 * Draws the neutronium stabilizer geo model, changing its texture with the tile's active state.
 */
package su.ixneren.kislorod4ik.advanced.client.render;

import net.minecraft.util.ResourceLocation;

import su.ixneren.ar1ls.tcaddon.client.common.render.base.BaseGeoRender;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.stabilizer.TileNeutroniumStabilizer;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class TileNeutronStabilizerRenderer extends BaseGeoRender<TileNeutroniumStabilizer> {
    private static final ResourceLocation ACTIVE_TEXTURE =
            new ResourceLocation("metaadvanced", "models/neutron_stabilizer/texture_active.png");

    public TileNeutronStabilizerRenderer() {
        super(ClientProxy.MODEL_NEUTRON_STABILIZER, TileNeutroniumStabilizer.class);
    }

    @Override
    public ResourceLocation getTextureLocation(TileNeutroniumStabilizer tile) {
        // The texture is picked on every call, so it follows the active flag each time the tile is
        // drawn; an inactive tile uses the base renderer's texture.
        return tile.getActive() ? ACTIVE_TEXTURE : super.getTextureLocation(tile);
    }
}
