/*
 * Item form of an arcane assembler. Its render tier comes from the block rather than from the
 * stack metadata, while model, names and lore stay as in the parent class.
 */
package su.ixneren.kislorod4ik.advanced.common.items.itemsblock;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedItemModel;
import su.ixneren.kislorod4ik.advanced.common.blocks.applied.thaum.BlockAE2ThaumArcaneAssembler;

/**
 * {@link ItemBlockBaseMachineModel} для арканных сборщиков.
 *
 * Переопределяет {@link #getTier} — берёт tier напрямую из блока через {@link BlockAE2ThaumArcaneAssembler#getTier()}.
 */
public class ItemBlockBaseThaumArcaneAssembler extends ItemBlockBaseMachineModel {

    public ItemBlockBaseThaumArcaneAssembler(Block block) {
        super(block);
    }

    @Override
    public int getTier(IAnimatedItemModel model, ItemStack stack) {
        // Any other block type yields tier 0, so stack metadata is never read for the tier here.
        if (field_150939_a instanceof BlockAE2ThaumArcaneAssembler)
            return ((BlockAE2ThaumArcaneAssembler) field_150939_a).getTier();

        return 0;
    }
}
