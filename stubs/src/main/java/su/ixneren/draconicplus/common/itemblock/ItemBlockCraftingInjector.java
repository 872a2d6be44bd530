// Stand-in for the maker's DraconicPlus ItemBlockCraftingInjector: the item form of the fusion crafting injector.
package su.ixneren.draconicplus.common.itemblock;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class ItemBlockCraftingInjector extends ItemBlock {
    public ItemBlockCraftingInjector(Block block) {
        super(block);
    }
}
