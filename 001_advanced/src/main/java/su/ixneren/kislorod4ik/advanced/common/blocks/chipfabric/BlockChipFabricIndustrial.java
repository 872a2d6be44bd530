/*
 * A chip fabric block using the special name "industrial" and TileChipFabricIndustrial.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.chipfabric;

import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileChipFabricIndustrial;

public class BlockChipFabricIndustrial extends BlockBaseChipFabric {
    public BlockChipFabricIndustrial() {
        super("industrial", TileChipFabricIndustrial.class);
    }
}
