/*
 * A chip fabric block using the special name "thaumic" and TileChipFabricThaumic.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.chipfabric;

import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileChipFabricThaumic;

public class BlockChipFabricThaumic extends BlockBaseChipFabric {

    public BlockChipFabricThaumic() {
        super("thaumic", TileChipFabricThaumic.class);
    }
}
