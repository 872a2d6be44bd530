/*
 * GUI slot that hands its item check to the owning TileAggregator's func_94041_b, together with
 * this slot's index.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.lazyae2;

import ic2.core.slot.SlotInvSlot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2.TileAggregator;

public class SlotAggregator extends SlotInvSlot {
    public SlotAggregator(InvSlotProcessableAggregator invSlot, int index, int x, int y) {
        super(invSlot, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack par1ItemStack) {
        // The cast throws ClassCastException if field_75224_c holds anything other than a
        // TileAggregator.
        TileAggregator tile = (TileAggregator) field_75224_c;
        return tile.func_94041_b(index, par1ItemStack);
    }
}
