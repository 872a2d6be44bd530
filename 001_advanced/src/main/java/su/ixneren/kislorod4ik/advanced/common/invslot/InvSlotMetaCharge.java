package su.ixneren.kislorod4ik.advanced.common.invslot;

import ic2.api.item.ElectricItem;
import ic2.core.block.TileEntityInventory;
import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.ItemStack;

public class InvSlotMetaCharge extends InvSlot {
    public InvSlotMetaCharge(TileEntityInventory base, int count) {
        super(base, "charge", -1, Access.IO, count);
        this.setStackSizeLimit(1);
    }

    /**
     * Accepts only items that would take some charge in a simulated, transfer-limit-ignoring
     * charge call.
     */
    @Override
    public boolean accepts(ItemStack itemStack) {
        return ElectricItem.manager.charge(itemStack, Double.POSITIVE_INFINITY, Integer.MAX_VALUE, true, true) > 0;
    }

    /**
     * Charges the items held, in slot order, from the given energy while any is left (past their
     * transfer limit with ignoreLimit); returns what is left of it.
     */
    public double charge(double energy, boolean ignoreLimit) {
        for (int i = 0; i < size() && energy > 0; i++) {
            ItemStack stack = get(i);
            if (stack != null) energy -= ElectricItem.manager.charge(stack, energy, Integer.MAX_VALUE, ignoreLimit, false);
        }
        return energy;
    }
}
