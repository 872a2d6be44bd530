/*
 * Item form of a block with three metadata variants. The constructor fills a name list in index
 * order, and the unlocalized name is "tile." plus the entry at the stack's meta value, so meta 1
 * yields "tile.DivineLiquidCombinerSolarPanel".
 */
package su.ixneren.kislorod4ik.advanced.common.items.itemsblock.modscombiner;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemModsLiquidCombinerSolarPanels extends ItemBlock {
    private final ArrayList<String> itemNames = new ArrayList<String>();

    public ItemModsLiquidCombinerSolarPanels(Block block) {
        super(block);
        func_77656_e(0);
        func_77627_a(true);
        // List order fixes the meta mapping, with indexes 0, 1 and 2 matching meta 0, 1 and 2, so
        // reordering these lines renames existing stacks.
        itemNames.add("BloodLiquidCombinerSolarPanel");
        itemNames.add("DivineLiquidCombinerSolarPanel");
        itemNames.add("ForestryLiquidCombinerSolarPanel");
    }

    @Override
    public int func_77647_b(int meta) {
        // Passes the meta value through unchanged.
        return meta;
    }

    @Override
    public String func_77667_c(ItemStack itemstack){
        // Expects a meta of 0, 1 or 2, the only indexes present in itemNames.
        return "tile." + itemNames.get(itemstack.func_77960_j());
    }
}
