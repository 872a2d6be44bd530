/*
 * Item form of a two-variant combiner block whose unlocalized name is picked by stack metadata
 * from a fixed list.
 */
package su.ixneren.kislorod4ik.advanced.common.items.itemsblock;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemCombinerSolarPanels extends ItemBlock {

    private final ArrayList<String> itemNames = new ArrayList<>();

    public ItemCombinerSolarPanels(Block block) {
        super(block);

        this.func_77656_e(0);
        this.func_77627_a(true);

        itemNames.add("CombinerSolarPanel");
        itemNames.add("CombinerSuperSolarPanel");
    }

    @Override
    public int func_77647_b(int par1) {
        // The damage value is passed through unchanged, so each metadata places its own block
        // variant.
        return par1;
    }

    @Override
    public String func_77667_c(final ItemStack itemstack) {
        // Metadata must be 0 or 1: 0 gives tile.CombinerSolarPanel and 1 gives
        // tile.CombinerSuperSolarPanel.
        return "tile." + itemNames.get(itemstack.func_77960_j());
    }
}
