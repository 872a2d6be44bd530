/*
 * GUI slot that hands its item check to the owning TileEtcher's func_94041_b, together with this
 * slot's index.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.lazyae2;

import ic2.core.slot.SlotInvSlot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2.TileEtcher;

public class SlotEtcher extends SlotInvSlot {
    public SlotEtcher(InvSlotProcessableEtcher invSlot, int index, int x, int y) {
        super(invSlot, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack par1ItemStack) {
        // The cast throws ClassCastException if field_75224_c is not a TileEtcher.
        TileEtcher tile = (TileEtcher) field_75224_c;
        return tile.func_94041_b(index, par1ItemStack);
    }
}
