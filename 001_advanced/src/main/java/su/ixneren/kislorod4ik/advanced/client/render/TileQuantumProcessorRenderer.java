/*
 * Draws the quantum processor geo model one block lower than the render origin.
 */
package su.ixneren.kislorod4ik.advanced.client.render;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.ar1ls.tcaddon.client.common.render.base.BaseGeoRender;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.TileQuantumProcessor;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

public class TileQuantumProcessorRenderer extends BaseGeoRender<TileQuantumProcessor> {
    private static final double MODEL_Y_OFFSET = -1;

    public TileQuantumProcessorRenderer() {
        super(ClientProxy.MODEL_QUANTUM_PROCESSOR, TileQuantumProcessor.class);
    }

    @Override
    public void func_147500_a(TileEntity tile,double x, double y, double z, float partialTick){
        // Hands this tile to the base renderer before it draws; a tile of any other type leaves
        // tileGeo unchanged.
        if (tile instanceof TileQuantumProcessor){
            TileQuantumProcessor tileQuantumProcessor = (TileQuantumProcessor) tile;
            this.tileGeo = tileQuantumProcessor;
        }
        // Only y is shifted, so a render y of 2.0 becomes 1.0.
        super.func_147500_a(tile,x,y+MODEL_Y_OFFSET,z,partialTick);
    }
}
