package su.ixneren.kislorod4ik.advanced.client.render;

import su.ixneren.ar1ls.tcaddon.client.common.render.base.BaseGeoRender;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.infinity.hitech.TileChipFabricInfinity;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

/**
 * Geo-model renderer of the infinity chip fabric controller used when Thaumcraft is absent.
 */
public class TileChipFabricInfinityHTRenderer extends BaseGeoRender<TileChipFabricInfinity> {

    /**
     * Uses the same model as the Thaumcraft variant; only the bound tile class differs.
     */
    public TileChipFabricInfinityHTRenderer() {
        super(ClientProxy.MODEL_CHIP_FABRIC_INFINITY, TileChipFabricInfinity.class);
    }
}
