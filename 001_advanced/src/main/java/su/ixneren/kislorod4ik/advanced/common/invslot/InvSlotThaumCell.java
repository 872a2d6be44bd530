/*
 * Single-slot IC2 inventory slot on a TileInferalOven, with no automated access, a stack limit of
 * one, and accepts returning false for every stack.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.inferal.TileInferalOven;

public class InvSlotThaumCell extends InvSlot {
    public InvSlotThaumCell(TileInferalOven base) {
        super(base, "thaumCell", -1, Access.NONE, 1, InvSide.NOTSIDE);
        setStackSizeLimit(1);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return false;
    }
}
