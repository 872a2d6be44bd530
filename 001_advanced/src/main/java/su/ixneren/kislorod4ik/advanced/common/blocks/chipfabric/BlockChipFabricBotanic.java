/*
 * A chip fabric block using the special name "botanic" and TileChipFabricBotanic.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.chipfabric;

import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileChipFabricBotanic;

public class BlockChipFabricBotanic extends BlockBaseChipFabric {
    public BlockChipFabricBotanic() {
        super("botanic", TileChipFabricBotanic.class);
    }
}
