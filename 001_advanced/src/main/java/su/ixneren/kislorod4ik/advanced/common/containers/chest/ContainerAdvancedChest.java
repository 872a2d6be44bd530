/*
 * Handles item movement for a chest whose slots can hold more than a normal stack. It puts the
 * player inventory at (89, 180), after the chest grid that ContainerBaseChest builds. It replaces
 * the merge routine and the click handling for chest slots, so that counts follow getSpaceInSlot
 * instead of the item's maximum stack size. Backward merges still cap at that maximum. Every
 * change runs func_75142_b, which sends the large counts to clients.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.chest;

import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;

import su.ixneren.kislorod4ik.advanced.common.tiles.chest.TileAdvancedChest;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public class ContainerAdvancedChest extends ContainerBaseChest {
    public ContainerAdvancedChest(EntityPlayer player, TileAdvancedChest base) {
        super(base, player);
        // This runs after super has built the chest grid, so the 36 player slots come after every
        // chest slot in the slot list.
        initPlayerSlots(player, 89, 180);
    }

    @Override
    public boolean func_75135_a(ItemStack itemStack, int start, int end, boolean backwards) {
        // On the client nothing is merged and false is returned.
        if (Platform.isClient()) {
            return false;
        } else {
            // A forward merge walks start up to end-1; a backward merge walks end-1 down to start.
            // The loop also stops once the moving stack is empty.
            int currentSlot = !backwards ? start : end - 1;
            boolean someThingChanged = false;

            while(itemStack.field_77994_a > 0 && (!backwards && currentSlot < end || backwards && currentSlot >= start)) {
                Slot slot = (Slot)this.field_75151_b.get(currentSlot);
                ItemStack slotStack = slot.func_75211_c();
                boolean changed = false;
                if (!backwards) {
                    // An empty slot takes the whole moving stack in one step, even when it is
                    // above the item's usual maximum.
                    if (slotStack == null) {
                        slot.func_75215_d(itemStack.func_77946_l());
                        itemStack.field_77994_a = 0;
                        changed = true;
                    } else if (slotStack.func_77985_e() && this.tileEntity.getSpaceInSlot(slotStack.field_77994_a) > 0 && StackUtils.isItemStackEqualFast(slotStack, itemStack)) {
                        int itemsToAdd = Math.min(this.tileEntity.getSpaceInSlot(slotStack.field_77994_a), itemStack.field_77994_a);
                        slotStack.field_77994_a += itemsToAdd;
                        itemStack.field_77994_a -= itemsToAdd;
                        if (itemStack.field_77994_a <= 0) {
                            itemStack.field_77994_a = 0;
                        }

                        changed = true;
                    }

                    ++currentSlot;
                } else {
                    if (slotStack == null) {
                        // Backward moves keep to the normal maximum, because the clamp gives
                        // min(max, count) with a floor of 1. For example, 100 items of a 64-max
                        // item put 64 here and leave 36 for the next slot.
                        int dif = MathHelper.func_76125_a(itemStack.func_77976_d(), 1, itemStack.field_77994_a);
                        ItemStack newItemStack = itemStack.func_77946_l();
                        newItemStack.field_77994_a = dif;
                        itemStack.field_77994_a -= dif;
                        slot.func_75215_d(newItemStack);
                        changed = true;
                    } else if (slotStack.field_77994_a < slotStack.func_77976_d() && StackUtils.isItemStackEqualFast(slotStack, itemStack)) {
                        // The clamp gives min(moving count, free space), so 10 items moving into a
                        // slot holding 60 of 64 move 4.
                        int dif = MathHelper.func_76125_a(itemStack.field_77994_a, 1, slotStack.func_77976_d() - slotStack.field_77994_a);
                        slotStack.field_77994_a += dif;
                        itemStack.field_77994_a -= dif;
                        changed = true;
                    }

                    --currentSlot;
                }

                // Each changed slot starts a full sync right away, so the custom count packets go
                // out after every step.
                if (changed) {
                    slot.func_75218_e();
                    someThingChanged = true;
                    this.func_75142_b();
                }
            }

            return someThingChanged;
        }
    }

    @Override
    public boolean func_94531_b(Slot slot) {
        // Drag splitting is allowed only into slots numbered above getSlotSize.
        return slot.field_75222_d > this.tileEntity.getSlotSize();
    }

    @Override
    public ItemStack func_75144_a(int slotId, int dragType, int clickTypeIn, EntityPlayer player) {
        // Plain clicks (mode 0) on chest slots are handled here by hand. Mode 2 on a chest slot
        // does nothing. Every other click goes to the base handler.
        if (slotId >= 0 && slotId < this.tileEntity.getSlotSize() && clickTypeIn == 0) {
            Slot actualSlot = (Slot)this.field_75151_b.get(slotId);
            ItemStack slotStack = actualSlot.func_75211_c();
            ItemStack playerStack = player.field_71071_by.func_70445_o();
            ItemStack newItemStack;
            if (dragType == 0) {
                // A left click on an empty slot drops the whole cursor stack in, whatever its
                // size.
                if (slotStack == null && playerStack != null) {
                    actualSlot.func_75215_d(playerStack.func_77946_l());
                    player.field_71071_by.func_70437_b((ItemStack)null);
                } else if (slotStack != null && playerStack == null) {
                    newItemStack = slotStack.func_77946_l();
                    // Taking from a slot lifts at most one normal stack. For example, 200 items of
                    // a 64-max item put 64 on the cursor and leave 136 in the slot.
                    int took = MathHelper.func_76125_a(slotStack.field_77994_a, 1, newItemStack.func_77976_d());
                    newItemStack.field_77994_a = took;
                    slotStack.field_77994_a -= took;
                    player.field_71071_by.func_70437_b(newItemStack);
                    if (slotStack.field_77994_a == 0) {
                        actualSlot.func_75215_d((ItemStack)null);
                    }
                } else if (slotStack != null && StackUtils.isItemStackEqualFast(slotStack, playerStack)) {
                    // Non-stackable items fall back to the vanilla click handling.
                    if (!slotStack.func_77985_e()) {
                        return super.func_75144_a(slotId, dragType, clickTypeIn, player);
                    }

                    int spaceInSlot = this.tileEntity.getSpaceInSlot(slotStack.field_77994_a);
                    if (spaceInSlot > 0) {
                        // Adds as many cursor items as getSpaceInSlot allows. Leftovers stay on
                        // the cursor, and an emptied cursor is cleared.
                        int itemsToAdd = Math.min(spaceInSlot, player.field_71071_by.func_70445_o().field_77994_a);
                        slotStack.field_77994_a += itemsToAdd;
                        player.field_71071_by.func_70445_o().field_77994_a -= itemsToAdd;
                        if (player.field_71071_by.func_70445_o().field_77994_a <= 0) {
                            player.field_71071_by.func_70437_b((ItemStack)null);
                        }
                    }

                    actualSlot.func_75218_e();
                }
            } else if (dragType == 1 && playerStack != null) {
                if (slotStack == null) {
                    --playerStack.field_77994_a;
                    newItemStack = playerStack.func_77946_l();
                    newItemStack.field_77994_a = 1;
                    actualSlot.func_75215_d(newItemStack);
                    if (playerStack.field_77994_a <= 0) {
                        player.field_71071_by.func_70437_b((ItemStack)null);
                    }

                    actualSlot.func_75218_e();
                } else if (StackUtils.isItemStackEqualFast(slotStack, playerStack)) {
                    if (!slotStack.func_77985_e()) {
                        return super.func_75144_a(slotId, dragType, clickTypeIn, player);
                    }

                    int spaceInSlot = this.tileEntity.getSpaceInSlot(slotStack.field_77994_a);
                    if (spaceInSlot > 0) {
                        int itemsToAdd = Math.min(spaceInSlot, player.field_71071_by.func_70445_o().field_77994_a);
                        playerStack.field_77994_a -= itemsToAdd;
                        slotStack.field_77994_a += itemsToAdd;
                        if (playerStack.field_77994_a == 0) {
                            player.field_71071_by.func_70437_b((ItemStack)null);
                        }
                    }

                    actualSlot.func_75218_e();
                }
            } else if (dragType == 1 && slotStack != null) {
                // A right click with an empty hand takes half the slot, but only half a normal
                // stack when the slot is over its maximum. For example, 200 of a 64-max item takes
                // 32, 5 takes 2, and 1 takes 1 through the floor below.
                int took = slotStack.field_77994_a > slotStack.func_77976_d() ? slotStack.func_77976_d() / 2 : slotStack.field_77994_a / 2;
                if (took == 0) {
                    took = 1;
                }

                newItemStack = slotStack.func_77946_l();
                newItemStack.field_77994_a = took;
                slotStack.field_77994_a -= took;
                player.field_71071_by.func_70437_b(newItemStack);
                if (slotStack.field_77994_a == 0) {
                    actualSlot.func_75215_d((ItemStack)null);
                }

                actualSlot.func_75218_e();
            }

            // Returns the slot's stack after the click, or null when the slot is empty.
            ItemStack actualSlotStack = actualSlot.func_75216_d() ? actualSlot.func_75211_c() : null;
            actualSlot.func_75218_e();
            return actualSlotStack;
        } else if (slotId >= 0 && slotId < this.tileEntity.getSlotSize() && clickTypeIn == 2) {
            return null;
        } else {
            return super.func_75144_a(slotId, dragType, clickTypeIn, player);
        }
    }
}
