package su.ixneren.kislorod4ik.advanced.client.render;

import su.ixneren.kislorod4ik.advanced.common.tiles.machines.adaptivebuilder.TileAdaptiveBuilder;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

/**
 * Geo-model renderer of the adaptive builder controller, turned to the block's facing.
 */
public class TileAdaptiveBuilderRenderer extends HorizontalGeoRenderer<TileAdaptiveBuilder> {

    /**
     * Binds the shared adaptive builder model from ClientProxy to this tile class.
     */
    public TileAdaptiveBuilderRenderer() {
        super(ClientProxy.MODEL_ADAPTIVE_BUILDER, TileAdaptiveBuilder.class);
    }
}
