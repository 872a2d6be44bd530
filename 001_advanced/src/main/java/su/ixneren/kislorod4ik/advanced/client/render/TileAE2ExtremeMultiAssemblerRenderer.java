package su.ixneren.kislorod4ik.advanced.client.render;

import su.ixneren.kislorod4ik.advanced.common.tiles.applied.avaritia.extreme_multi.TileAE2AvaritiaExtremeMultiAssembler;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

/**
 * Geo-model renderer of the extreme multi assembler controller, turned to the block's facing.
 */
public class TileAE2ExtremeMultiAssemblerRenderer extends HorizontalGeoRenderer<TileAE2AvaritiaExtremeMultiAssembler> {

    /**
     * Binds the shared extreme multi assembler model from ClientProxy to this tile class.
     */
    public TileAE2ExtremeMultiAssemblerRenderer() {
        super(ClientProxy.MODEL_EXTREME_MULTI_ASSEMBLER, TileAE2AvaritiaExtremeMultiAssembler.class);
    }
}
