/*
 * A zero-slot inventory that differs from its parent only in the held-item check, which accepts
 * any held ItemBaseImprinter without comparing it to the backing stack.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.item.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.items.forestry.imprinter.ItemBaseImprinter;

public class InventoryImprinter extends InventoryForItem {

    public InventoryImprinter(EntityPlayer player, ItemStack itemStack) {
        super(player, itemStack, 0);
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        ItemStack stack = player.func_71045_bC();
        return stack != null && stack.field_151002_e instanceof ItemBaseImprinter;
    }

}
