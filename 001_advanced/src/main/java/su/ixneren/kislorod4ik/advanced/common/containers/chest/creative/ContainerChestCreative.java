/*
 * A creative-chest menu whose four tile slots are display slots that are never drained by clicks,
 * and putting an item in makes it the slot's item. The click handler sends ordinary slots, and
 * some fake-slot clicks, to the parent container. It first tops a filled fake slot back up to a
 * full stack. It then writes copies of the held item into the slot through that slot's own put
 * logic.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.chest.creative;

import ic2.core.util.StackUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.containers.chest.ContainerBaseChest;
import su.ixneren.kislorod4ik.advanced.common.containers.chest.slot.SlotFakeChestCreative;
import su.ixneren.kislorod4ik.advanced.common.tiles.chest.creative.TileChestCreative;

public class ContainerChestCreative extends ContainerBaseChest {

    public ContainerChestCreative(EntityPlayer player, TileChestCreative base) {
        super(base, player);
        // Player inventory slots are added only after the parent constructor has returned, at x
        // 10, y 62.
        initPlayerSlots(player, 10, 62);
    }

    @Override
    protected void initTileSlots() {
        // Four fake slots in one row, 18 pixels apart: x is 55, 73, 91 and 109, all at y 23.
        for(int i = 0; i < 4; ++i) {
            func_75146_a(new SlotFakeChestCreative(this.tileEntity, i, 55 + 18 * i, 23, this));
        }
    }

    @Override
    public ItemStack func_75144_a(int slotNumber, int button, int mode, EntityPlayer player) {
        Slot slot = slotNumber < 0 ? null : (Slot)this.field_75151_b.get(slotNumber);
        if (!(slot instanceof SlotFakeChestCreative)) {
            return super.func_75144_a(slotNumber, button, mode, player);
        } else if (button >= 0 && button <= 8 && mode == 2) {
            // Number keys in swap mode (button 0 to 8, mode 2) are ignored on fake slots, so no
            // hotbar stack is swapped in or out.
            return null;
        } else {
            ItemStack stack = null;
            ItemStack stackSlot = slot.func_75211_c();
            if (stackSlot != null) {
                // The slot's stack is reset to its own max stack size and signed by the tile
                // before it is copied, so a filled slot always returns a full-size copy.
                stackSlot.field_77994_a = stackSlot.func_77976_d();
                ((TileChestCreative)this.tile).signItemStack(stackSlot);
                stack = stackSlot.func_77946_l();
            }

            InventoryPlayer playerInv = player.field_71071_by;
            ItemStack stackHeld = playerInv.func_70445_o();
            if (button == 2) {
                if (stackSlot != null) {
                    // A middle click on a filled slot goes to the parent handler; on an empty slot
                    // it changes nothing and returns null.
                    return super.func_75144_a(slotNumber, button, mode, player);
                }
            } else if (button != 0 && button != 1) {
                // Button 5 sets the held item only when the slot is empty and an item is
                // held.
                if (button == 5 && stackHeld != null && !slot.func_75216_d()) {
                    slot.func_75215_d(StackUtil.copyWithSize(stackHeld, stackHeld.func_77976_d()));
                }
            } else if (stackSlot == null) {
                if (stackHeld != null && slot.func_75214_a(stackHeld)) {
                    slot.func_75215_d(StackUtil.copyWithSize(stackHeld, stackHeld.func_77976_d()));
                }
            } else {
                if (stackHeld == null) {
                    return super.func_75144_a(slotNumber, button, mode, player);
                }

                if (slot.func_75214_a(stackHeld)) {
                    slot.func_75215_d(StackUtil.copyWithSize(stackHeld, stackHeld.func_77976_d()));
                }
            }

            return stack;
        }
    }

}
