/*
 * GUI slot for the compressed infusion matrix that passes func_75214_a to
 * TileCompressedInfusionMatrix's func_94041_b with this slot's index. field_75224_c must be that
 * tile, or the cast throws.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.thaum;

import ic2.core.slot.SlotInvSlot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft.TileCompressedInfusionMatrix;

public class SlotCompressedInfusionMatrix extends SlotInvSlot {
    public SlotCompressedInfusionMatrix(InvSlotCompressedInfusionMatrix invSlot, int index, int x, int y) {
        super(invSlot, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        TileCompressedInfusionMatrix tile = (TileCompressedInfusionMatrix) field_75224_c;
        return tile.func_94041_b(index, itemStack);
    }
}
