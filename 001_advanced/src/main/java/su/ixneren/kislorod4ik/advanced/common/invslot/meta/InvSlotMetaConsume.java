package su.ixneren.kislorod4ik.advanced.common.invslot.meta;

import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

/**
 * Slot base that can take items out of a stack array, with an optional NBT-matching flag that
 * subclasses read.
 */
public class InvSlotMetaConsume<Tile extends TileBaseInventory> extends InvSlotMeta<Tile> {
    protected boolean checkNBT;
    public InvSlotMetaConsume(Tile base, String name, int count, InvSlot.Access access, InvSlot.InvSide preferredSide) {
        super(base, name, count, access, preferredSide);
    }

    /**
     * Returns this cast to whatever type the caller expects, so a mismatched target type fails
     * only at the assignment.
     */
    public <T> T setCheckNBT(boolean mode) {
        this.checkNBT = mode;
        return  (T) this;
    }

    /**
     * Takes the stacks' items from this slot, wherever they lie (NBT compared when checkNBT is
     * set).
     */
    public void consume(ItemStack... stacks) {
        ItemStack[] contents = metaMods$getContents();
        for (ItemStack need : stacks) {
            int left = need == null ? 0 : need.field_77994_a;
            for (int i = 0; i < contents.length && left > 0; i++)
                if (StackUtils.isItemStackEqual(need, contents[i], checkNBT)) left -= consume(contents, i, left);
        }
        onChanged();
    }

    // Removes up to amount items from the stack at slotIndex, clearing the slot when it runs out
    protected static int consume(ItemStack[] stacks, int slotIndex, int amount) {
        ItemStack itemstack = stacks[slotIndex];
        int consumed = Math.min(amount, itemstack.field_77994_a);
        // A fully used stack is replaced with null rather than left at size zero; a negative
        // amount would grow the stack instead.
        if (itemstack.field_77994_a == consumed) stacks[slotIndex] = null;
        else itemstack.field_77994_a -= consumed;
        return consumed;
    }
}
