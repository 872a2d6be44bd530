/*
 * Draws the infinity spawner's geo model two blocks below the usual render origin.
 */
package su.ixneren.kislorod4ik.advanced.client.render;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.ar1ls.tcaddon.client.common.render.base.BaseGeoRender;
import su.ixneren.kislorod4ik.advanced.common.tiles.draconic.infinity.TileInfinitySpawner;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class TileInfinitySpawnerRenderer extends BaseGeoRender<TileInfinitySpawner> {
    private static final double MODEL_Y_OFFSET = -2;

    public TileInfinitySpawnerRenderer() {
        super(ClientProxy.MODEL_INFINITY_SPAWNER,TileInfinitySpawner.class);
    }


    @Override
    public void func_147500_a(TileEntity tile,double x, double y, double z, float partialTick){
        // Hands this tile to the base renderer before it draws, so the base uses this tile's
        // state; any other tile type leaves tileGeo unchanged.
        if (tile instanceof TileInfinitySpawner){
            TileInfinitySpawner tileInfinitySpawner = (TileInfinitySpawner) tile;
            this.tileGeo = tileInfinitySpawner;
        }

        // Only y is shifted, so a render y of 3.0 becomes 1.0.
        super.func_147500_a(tile,x,y+MODEL_Y_OFFSET,z,partialTick);
    }
}
