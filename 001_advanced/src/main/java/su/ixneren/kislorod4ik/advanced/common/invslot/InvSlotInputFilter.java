/*
 * Input slot for TileBaseInventory tiles whose acceptance is decided by a function supplied at
 * construction; everything else, including change handling and NBT control, comes from InvSlotMeta
 * through InvSlotMetaProcessable.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import ic2.core.block.invslot.InvSlot;

import java.util.function.Function;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;

public class InvSlotInputFilter<T extends TileBaseInventory> extends InvSlotMetaProcessable<T> {
    protected final Function<ItemStack, Boolean> filter;

    public InvSlotInputFilter(T tile, String name, int count, Access access, InvSide preferredSide, Function<ItemStack, Boolean> filter) {
        super(tile, name, count, access, preferredSide);
        this.filter = filter;
    }

    /**
     * This override replaces InvSlotMeta.accepts, so any predicate set with setAcceptPredicate is
     * not consulted; a null stack is rejected before the filter runs.
     */
    public boolean accepts(ItemStack stack) {
        return stack != null && filter.apply(stack);
    }
}
