/*
 * Defines a four-tier chest block on top of BlockBaseChest, with TileAdvancedChest as its tile.
 * getBlockEntity hands the given tier to the tile's constructor. func_149749_a empties the tile's
 * internal inventory through dropItem before calling the base implementation.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.chest;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.tiles.chest.TileAdvancedChest;

public class BlockAdvancedChest extends BlockBaseChest<TileAdvancedChest> {

    public static int AMOUNT_TIERS = 4;
    /**
     * One pattern per tier, four in all, matching AMOUNT_TIERS.
     */
    public static final String[] subNames = new String[] { "%s.tier1", "%s.tier2", "%s.tier3", "%s.tier4" };

    public BlockAdvancedChest() {
        super("advanced_chest", AMOUNT_TIERS, subNames, TileAdvancedChest.class);
    }

    @Override
    public TileEntity getBlockEntity(int amountTiers) {
        return new TileAdvancedChest(amountTiers);
    }

    /**
     * Drops the chest's contents before the block goes.
     */
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        // Runs only when world.field_72995_K is false and the tile at the position really is a
        // TileAdvancedChest; otherwise the method goes straight to the base call.
        if (!world.field_72995_K && world.func_147438_o(x, y, z) instanceof TileAdvancedChest chest) {
            ItemStack[] contents = chest.getInternalInventory().contents;
            for (int i = 0; i < contents.length; i++) {
                dropItem(chest, world, contents[i]);
                // Nulling each slot after dropping it leaves the inventory empty by the time
                // super.func_149749_a runs.
                contents[i] = null;
            }
        }
        // Called whether or not any contents were dropped.
        super.func_149749_a(world, x, y, z, block, meta);
    }

}
