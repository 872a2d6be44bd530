/*
 * A one-tier chest block on BlockBaseChest whose tile is a TileChestCreative built without a tier.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.chest.creative;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.chest.BlockBaseChest;
import su.ixneren.kislorod4ik.advanced.common.tiles.chest.creative.TileChestCreative;

public class BlockChestCreative extends BlockBaseChest<TileChestCreative> {

    public static int AMOUNT_TIERS = 1;

    public BlockChestCreative() {
        super("chest_creative", AMOUNT_TIERS, new String[] { "%s" }, TileChestCreative.class);
    }

    @Override
    public TileEntity getBlockEntity(int amountTiers) {
        // The tier argument is ignored, since TileChestCreative has no tier.
        return new TileChestCreative();
    }

}
