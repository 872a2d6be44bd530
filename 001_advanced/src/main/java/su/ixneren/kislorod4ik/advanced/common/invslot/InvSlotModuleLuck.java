/*
 * Single-stack slot with no automated access. It accepts a stack whose field_151002_e reports a
 * "pickaxe" tool class for that stack, or one that is an ItemLuckModule.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import ic2.core.block.TileEntityInventory;
import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.items.luckmodule.ItemLuckModule;

public class InvSlotModuleLuck extends InvSlot {
    public InvSlotModuleLuck(TileEntityInventory base) {
        super(base, "luckModule", -1, Access.NONE, 1, InvSide.NOTSIDE);
        this.setStackSizeLimit(1);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // A null stack is rejected before field_151002_e is read; a null field_151002_e is not
        // checked.
        return stack != null && (stack.field_151002_e.getToolClasses(stack).contains("pickaxe") || stack.field_151002_e instanceof ItemLuckModule);
    }
}
