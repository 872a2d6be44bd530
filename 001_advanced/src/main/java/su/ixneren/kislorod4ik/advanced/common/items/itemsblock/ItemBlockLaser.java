package su.ixneren.kislorod4ik.advanced.common.items.itemsblock;

import net.minecraft.block.Block;

/**
 * Item form of the laser: drawn with the laser's model at the stack's tier (its meta), named by
 * the "%s.tierN" sub-names of the block.
 */
public class ItemBlockLaser extends ItemBlockBaseMachineModel {

    /**
     * The base class does all the work; this type only names the laser's item.
     */
    public ItemBlockLaser(Block block) {
        super(block);
    }
}
