/*
 * An inventory slot that, right after an item is taken from it or put into it, makes its chest
 * container detect and send changes to watching players.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.chest.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.containers.chest.ContainerBaseChest;

public class SlotAdvancedChest extends Slot {
    private final ContainerBaseChest container;

    public SlotAdvancedChest(IInventory inventory, int id, int posX, int posY, ContainerBaseChest container) {
        super(inventory, id, posX, posY);
        this.container = container;
    }

    @Override
    public void func_82870_a(EntityPlayer player, ItemStack itemStack) {
        super.func_82870_a(player, itemStack);
        // The parent pickup handling runs first, so the sync sees the slot's new state.
        container.func_75142_b();
    }

    @Override
    public void func_75215_d(ItemStack itemStack) {
        super.func_75215_d(itemStack);
        container.func_75142_b();
    }
}
