/*
 * GUI slot that passes func_75214_a to the vat tile's func_94041_b with its own index.
 * field_75224_c must be a TileAdvancedVat, or the cast throws.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.machines.advancedvat;

import ic2.core.slot.SlotInvSlot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileAdvancedVat;

public class SlotAdvancedVat extends SlotInvSlot {
    public SlotAdvancedVat(InvSlotProcessableAdvancedVat invSlot, int index, int x, int y) {
        super(invSlot, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        TileAdvancedVat tile = (TileAdvancedVat) field_75224_c;
        return tile.func_94041_b(index, itemStack);
    }
}
