/*
 * Single-stack slot in a TileCombinerMatterGen's ordered chain of matter-generator slots. Each
 * slot knows its position id and reads the slot before it from the tile's matterGensSlots array.
 * Slot 0 accepts any matter generator, and each later slot accepts only the type whose index is
 * one above the type in the previous slot.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.blocks.matter.BlockMatterGen;
import su.ixneren.kislorod4ik.advanced.common.blocks.matter.EnumBlockMatterGen;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileCombinerMatterGen;

public class InvSlotMatterGens extends InvSlot {
    public int amount;

    private final TileCombinerMatterGen tile;
    private final int id;

    public InvSlotMatterGens(TileCombinerMatterGen base, int id) {
        // The name carries the id, so slots in the chain get distinct names such as mattersGen0
        // and mattersGen1.
        super(base, "mattersGen" + id, -1, Access.NONE, 1, InvSlot.InvSide.NOTSIDE);
        this.tile = base;
        this.id = id;
    }

    @Override
    public boolean accepts(ItemStack stack) {
        EnumBlockMatterGen current = getBlockMatterGen(stack);
        if (current == null)
            return false;
        if (this.id == 0)
            return true;

        EnumBlockMatterGen previous = getPreviousGen();
        // Example: if the previous slot holds index 2, only index 3 is accepted; an empty previous
        // slot gives null and rejects everything.
        return previous != null && previous.getIndex() + 1 == current.getIndex();
    }

    private EnumBlockMatterGen getPreviousGen() {
        if (this.id == 0) return null;
        // Relies on matterGensSlots being indexed by the same ids passed to each slot's
        // constructor.
        return getBlockMatterGen(this.tile.matterGensSlots[this.id - 1].get());
    }

    /**
     * Returns null for a null stack, for any item that is not an ItemBlockBaseMachine, or when
     * that block's base is not a BlockMatterGen.
     */
    public EnumBlockMatterGen getBlockMatterGen(ItemStack stack) {
        if (stack == null)
            return null;
        Item item = stack.field_151002_e;
        if (!(item instanceof ItemBlockBaseMachine))
            return null;

        ItemBlockBaseMachine itemBlock = (ItemBlockBaseMachine) item;
        if (!(itemBlock.base instanceof BlockMatterGen))
            return null;

        return ((BlockMatterGen) itemBlock.base).getTypeMatterGen();
    }

    public EnumBlockMatterGen getBlockMatterGen() {
        return getBlockMatterGen(get());
    }
}
