/*
 * Draws the isotope collector with the shared geo renderer and skips blocks with one metadata
 * value.
 */
package su.ixneren.kislorod4ik.advanced.client.render;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import su.ixneren.ar1ls.tcaddon.client.common.render.base.BaseGeoRender;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileIsotopeCollector;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class TileIsotopeCollectorRenderer extends BaseGeoRender<TileIsotopeCollector> {
    private static final ResourceLocation ACTIVE_TEXTURE =
            new ResourceLocation("metaadvanced", "models/neutron_stabilizer/texture_active.png");

    public TileIsotopeCollectorRenderer() {
        super(ClientProxy.MODEL_ISOTOPE_COLLECTOR, TileIsotopeCollector.class);
    }

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTick) {
        // Blocks with metadata 11 are not drawn by this renderer
        if (tile.func_145832_p() == 11) {
            return;
        }
        // Every other metadata value is drawn at the given coordinates with no offset, and unlike
        // the renderers that set tileGeo, this one passes the tile straight to the base.
        super.func_147500_a(tile, x, y, z, partialTick);
    }
}
