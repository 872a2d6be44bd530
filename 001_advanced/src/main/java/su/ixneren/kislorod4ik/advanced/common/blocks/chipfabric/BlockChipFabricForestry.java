/*
 * A chip fabric block using the special name "forestry" and TileChipFabricForestry.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.chipfabric;

import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileChipFabricForestry;

public class BlockChipFabricForestry extends BlockBaseChipFabric {
    public BlockChipFabricForestry() {
        super("forestry", TileChipFabricForestry.class);
    }
}
