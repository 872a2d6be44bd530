package su.ixneren.kislorod4ik.advanced.common.blocks.chest;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.tiles.chest.TileAdvancedChest;

/**
 * Four-tier chest; subNames must stay the same length as AMOUNT_TIERS.
 */
public class BlockAdvancedChest extends BlockBaseChest<TileAdvancedChest> {

    public static int AMOUNT_TIERS = 4;
    public static final String[] subNames = new String[] { "%s.tier1", "%s.tier2", "%s.tier3", "%s.tier4" };

    public BlockAdvancedChest() {
        super("advanced_chest", AMOUNT_TIERS, subNames, TileAdvancedChest.class);
    }

    @Override
    public TileEntity getBlockEntity(int amountTiers) {
        // The argument is the tier index, forwarded to the tile.
        return new TileAdvancedChest(amountTiers);
    }


}
