// Stand-in for IC2's InvSlotUpgrade: a slot group for upgrade items suited to the owning block.
package ic2.core.block.invslot;

import ic2.core.block.TileEntityInventory;
import ic2.core.upgrade.IUpgradableBlock;
import ic2.core.upgrade.IUpgradeItem;

import net.minecraft.item.ItemStack;

public class InvSlotUpgrade extends InvSlot {
    public InvSlotUpgrade(TileEntityInventory base, String name, int oldStartIndex, int count) {
        super(base, name, oldStartIndex, Access.NONE, count);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        return stack != null && stack.func_77973_b() instanceof IUpgradeItem item && base instanceof IUpgradableBlock block
            && item.isSuitableFor(stack, block.getUpgradableProperties());
    }

    /** Number of suitable upgrade items in the slots, recounted on each change. */
    public int upgradeCount;

    @Override
    public void onChanged() {
        upgradeCount = 0;
        for (int i = 0; i < size(); i++) {
            ItemStack stack = get(i);
            if (stack != null && accepts(stack)) upgradeCount += stack.field_77994_a;
        }
    }
}
