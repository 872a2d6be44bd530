/*
 * A chip fabric block using the special name "demonic" and TileChipFabricDemonic.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.chipfabric;

import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileChipFabricDemonic;

public class BlockChipFabricDemonic extends BlockBaseChipFabric {
    public BlockChipFabricDemonic() {
        super("demonic", TileChipFabricDemonic.class);
    }
}
