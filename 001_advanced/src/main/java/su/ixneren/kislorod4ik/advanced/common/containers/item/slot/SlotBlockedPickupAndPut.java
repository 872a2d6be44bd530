package su.ixneren.kislorod4ik.advanced.common.containers.item.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Hotbar slot of the item whose screen is open: nothing can be taken out of it or put into it
 * while the screen is open.
 */
public class SlotBlockedPickupAndPut extends Slot {

    public SlotBlockedPickupAndPut(IInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        // No player can take the stack out.
        return false;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        // No stack counts as valid for this slot.
        return false;
    }
}
