/*
 * Input-only slot on the top side with a 64 limit. It accepts ItemScrapbox items, or items whose
 * field_151002_e is the same object as Ic2Items.scrap's.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import ic2.core.Ic2Items;
import ic2.core.block.TileEntityInventory;
import ic2.core.block.invslot.InvSlot;
import ic2.core.item.ItemScrapbox;

import net.minecraft.item.ItemStack;

public class InvSlotScrap extends InvSlot {
    public InvSlotScrap(TileEntityInventory base) {
        super(base, "scrap", -1, InvSlot.Access.I, 1, InvSide.TOP);
        this.setStackSizeLimit(64);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // The second test compares by reference, not by equals.
        return stack != null && (stack.field_151002_e instanceof ItemScrapbox || stack.field_151002_e == Ic2Items.scrap.field_151002_e);
    }
}
