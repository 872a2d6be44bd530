/*
 * One slot, holding at most one item, that accepts only items implementing Botania's IManaItem;
 * null is refused.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.botania;

import ic2.core.block.TileEntityInventory;
import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.ItemStack;

import vazkii.botania.api.mana.IManaItem;

public class InvSlotManaItem extends InvSlot {

    public InvSlotManaItem(TileEntityInventory base, String name) {
        super(base, name, -1, Access.NONE, 1, InvSide.NOTSIDE);
        // Mana items are handled one at a time, never as a stack.
        this.setStackSizeLimit(1);
    }

    public boolean accepts(ItemStack itemStack){
        return itemStack != null && itemStack.func_77973_b() instanceof IManaItem;
    }
}
