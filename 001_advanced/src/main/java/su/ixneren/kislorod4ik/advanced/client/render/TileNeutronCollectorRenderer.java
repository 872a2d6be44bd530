/*
 * Draws the neutron collector geo model one block lower than the render origin.
 */
package su.ixneren.kislorod4ik.advanced.client.render;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.ar1ls.tcaddon.client.common.render.base.BaseGeoRender;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.multiblock.TileNeutronCollector;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class TileNeutronCollectorRenderer extends BaseGeoRender<TileNeutronCollector> {
    private static final double MODEL_Y_OFFSET = -1;

    public TileNeutronCollectorRenderer() {
        super(ClientProxy.MODEL_NEUTRON_COLLECTOR, TileNeutronCollector.class);
    }

    @Override
    public void func_147500_a(TileEntity tile,double x, double y, double z, float partialTick){
        // Hands this tile to the base renderer before it draws; a tile of any other type leaves
        // tileGeo unchanged.
        if (tile instanceof TileNeutronCollector){
            TileNeutronCollector tileNeutronCollector = (TileNeutronCollector) tile;
            this.tileGeo = tileNeutronCollector;
        }
        // Only y is shifted, so a render y of 2.0 becomes 1.0.
        super.func_147500_a(tile,x,y+MODEL_Y_OFFSET,z,partialTick);
    }
}
