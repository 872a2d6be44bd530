/*
 * Item form of a block with a single variant, so the unlocalized name is always
 * "tile.ThaumCombinerSolarPanel", looked up at meta 0.
 */
package su.ixneren.kislorod4ik.advanced.common.items.itemsblock.modscombiner;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemModsThaumCombinerSolarPanels extends ItemBlock {
    private final ArrayList<String> itemNames = new ArrayList<String>();

    public ItemModsThaumCombinerSolarPanels(Block block) {
        super(block);
        func_77656_e(0);
        func_77627_a(true);
        // Only index 0 exists, so only meta 0 can be named.
        itemNames.add("ThaumCombinerSolarPanel");
    }

    @Override
    public int func_77647_b(int meta) {
        return meta;
    }

    @Override
    public String func_77667_c(ItemStack itemstack){
        // Expects meta 0, the only index present in itemNames.
        return "tile." + itemNames.get(itemstack.func_77960_j());
    }
}
