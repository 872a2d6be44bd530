/*
 * Base container for GUIs opened from an item. It lays out the player's hotbar and main inventory,
 * lets subclasses append the item's own slots, and moves shift-clicked stacks between the two
 * groups. The hotbar slot holding the GUI's item becomes a SlotBlockedPickupAndPut stored in
 * slotForItem, and clicks on it are refused. The range checks assume bindPlayerInventory runs
 * before addSlotToContainer, so slot numbers run hotbar 0–8, main inventory 9–35, then the item
 * slots, each group contiguous.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.item;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryForItem;
import su.ixneren.kislorod4ik.advanced.common.containers.item.slot.SlotBlockedPickupAndPut;
import su.ixneren.kislorod4ik.advanced.common.items.IItemHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public class ContainerForItem extends Container {
    private static final int ROWS = 3;
    private static final int COLUMNS = 9;
    protected final InventoryForItem inventory;
    protected SlotBlockedPickupAndPut slotForItem;
    /**
     * Slots added through addSlotToContainer with needRender set, in the order they were added.
     */
    @Getter public List<Slot> needRenderSlots = new ArrayList<>();

    private final Slot[] horBarSlots;
    private final Slot[] playerSlots;
    /**
     * Sized to the item inventory's slot count and filled in order by addSlotToContainer;
     * invSlotId is the next free index.
     */
    private final Slot[] invSlots;
    private int invSlotId = 0;

    public ContainerForItem(InventoryForItem inv) {
        inventory = inv;
        invSlots = new Slot[inv.func_70302_i_()];
        horBarSlots = new Slot[COLUMNS];
        playerSlots = new Slot[ROWS * COLUMNS];
    }

    /**
     * Records the slot in invSlots and, if asked, in needRenderSlots, then registers it with the
     * vanilla container, which assigns its slot number. Adding more slots than the inventory's
     * size overruns invSlots and throws.
     */
    public Slot addSlotToContainer(final Slot slot, boolean needRender) {
        if (needRender) {
            this.needRenderSlots.add(slot);
        }

        this.invSlots[this.invSlotId++] = slot;

        return this.func_75146_a(slot);
    }

    /**
     * Inclusive range test on slot numbers against the hotbar span and the main-inventory span, so
     * it depends on each group being numbered contiguously. With the usual layout, slot 20 is in
     * 9–35 and returns true.
     */
    public boolean isPlayerInv(int slotID) {
        return (horBarSlots[0].field_75222_d <= slotID && horBarSlots[horBarSlots.length - 1].field_75222_d >= slotID)
                || (playerSlots[0].field_75222_d <= slotID && playerSlots[playerSlots.length - 1].field_75222_d >= slotID);
    }

    /**
     * The same inclusive range test for the item slots; a zero-size inventory always gives false.
     */
    public boolean isContainerInventory(int slotID) {
        if (invSlots.length == 0) {
            return false;
        }
        return invSlots[0].field_75222_d <= slotID && invSlots[invSlots.length - 1].field_75222_d >= slotID;
    }

    /**
     * Places the hotbar at yStart + 58 and the three main rows at yStart, +18 and +36, with
     * columns 18 pixels apart. Main slots use player indexes 9–35 (COLUMNS + slotIndex), so row 1,
     * column 2 is index 20. With a null inventory or player, no slots are added at all.
     */
    protected void bindPlayerInventory(int xStart, int yStart) {
        if (inventory == null || inventory.getPlayer() == null) return;
        InventoryPlayer playerInv = inventory.getPlayer().field_71071_by;
        for (int x = 0; x < COLUMNS; x++) {
            if (isItemInventorySlot(playerInv, x)) {
                // If several hotbar slots match, the last one ends up in slotForItem.
                slotForItem = new SlotBlockedPickupAndPut(playerInv, x, xStart + x * 18, yStart + 58);
                horBarSlots[x] = slotForItem;
            } else {
                horBarSlots[x] = new Slot(playerInv, x, xStart + x * 18, yStart + 58);
            }
            func_75146_a(horBarSlots[x]);
        }

        for (int y = 0; y < ROWS; y++) {
            for (int x = 0; x < COLUMNS; x++) {
                final int slotIndex = x + (y * COLUMNS);
                this.playerSlots[slotIndex] = new Slot(playerInv, COLUMNS + slotIndex, xStart + x * 18, y * 18 + yStart);
                this.func_75146_a(this.playerSlots[slotIndex]);
            }
        }
    }

    /**
     * Only a hotbar slot holding an IItemHasGui stack qualifies. On the server it must match the
     * inventory's item through isSameItems. On the client, the currently selected hotbar slot is
     * accepted as well.
     */
    private boolean isItemInventorySlot(InventoryPlayer playerInv, int slot) {
        ItemStack itemStack = playerInv.func_70301_a(slot);
        if (itemStack != null && itemStack.field_151002_e instanceof IItemHasGui) {
            if (!playerInv.field_70458_d.field_70170_p.field_72995_K) {
                return IItemHasGui.isSameItems(itemStack, inventory.getItemStack());
            } else {
                return slot == playerInv.field_70461_c
                        || IItemHasGui.isSameItems(itemStack, inventory.getItemStack());
            }
        }

        return false;
    }

    public InventoryForItem getInventoryForItem() {
        return inventory;
    }

    /**
     * Treats the third argument as the vanilla click mode. With no item slot bound, the screen is
     * closed and nothing happens. Modes 0 and 1 do nothing on the item's own slot. Mode 2
     * (number-key swap, with the hotbar index in the second argument) does nothing if either end
     * of the swap is that slot.
     */
    @Override
    public ItemStack func_75144_a(int slotId, int modifier, int mouseButton, EntityPlayer player) {
        if (slotForItem == null) {
            player.func_71053_j();
            return null;
        }

        if (mouseButton == 0 || mouseButton == 1) {
            if (slotForItem.field_75222_d == slotId) return null;
            else return super.func_75144_a(slotId, modifier, mouseButton, player);
        }

        if (mouseButton == 2 && slotId >= 0) {
            if (slotId == slotForItem.field_75222_d || slotForItem.getSlotIndex() == modifier) return null;
            return super.func_75144_a(slotId, modifier, mouseButton, player);
        }

        return super.func_75144_a(slotId, modifier, mouseButton, player);
    }

    /**
     * A stack from the player's slots merges into the item slots through mergeItemStackSpecial. A
     * stack from the item slots goes through the vanilla merge into the range from the first
     * hotbar slot to one past the last main slot. The source slot is then cleared if it is empty,
     * or else marked changed. Always returns null, so each shift-click moves items once.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int number) {
        final Slot slot = this.func_75139_a(number);
        if (slot != null && slot.func_75216_d()) {
            if (this.inventory.stacks.length == 0) return null;
            final ItemStack stackInSlot = slot.func_75211_c();
            boolean didMerge = false;
            final int lastPlayerSlot = this.playerSlots[this.playerSlots.length - 1].field_75222_d + 1;

            if (this.isPlayerInv(number)) {
                final int firstInvSlot = this.invSlots[0].field_75222_d;
                final int lastInvSlot = this.invSlots[this.invSlots.length - 1].field_75222_d + 1;
                didMerge = this.mergeItemStackSpecial(stackInSlot, firstInvSlot, lastInvSlot, false);
            } else if (this.isContainerInventory(number)) {
                final int firstPlayerSlot = this.horBarSlots[0].field_75222_d;
                didMerge = this.func_75135_a(stackInSlot, firstPlayerSlot, lastPlayerSlot, false);
            }

            if (didMerge) {
                if (stackInSlot == null || stackInSlot.field_77994_a == 0) {
                    slot.func_75215_d(null);
                } else {
                    slot.func_75218_e();
                }

                this.func_75142_b();
                return null;
            }

            return null;
        }

        return null;
    }

    /**
     * Works like the vanilla merge, but it respects each slot's isItemValid and stack limit.
     * useEndIndex makes it walk from endIndex - 1 down to startIndex.
     */
    protected boolean mergeItemStackSpecial(ItemStack stack, int startIndex, int endIndex, boolean useEndIndex)
    {
        boolean mergedSuccessfully = false;
        int currentSlotIndex = startIndex;

        if (useEndIndex)
        {
            currentSlotIndex = endIndex - 1;
        }

        Slot slot;
        ItemStack stackInSlot;

        // Non-stackable stacks skip the top-up pass and go straight to the search for an empty
        // slot.
        if (stack.func_77985_e())
        {
            while (stack.field_77994_a > 0 && (!useEndIndex && currentSlotIndex < endIndex || useEndIndex && currentSlotIndex >= startIndex))
            {
                slot = (Slot) this.field_75151_b.get(currentSlotIndex);
                stackInSlot = slot.func_75211_c();

                // This is what's hit when you shift click from a player inventory into this inventory.
                if (slot.func_75214_a(stack) && stackInSlot != null && StackUtils.isItemStackEqualFast(stackInSlot, stack))
                {
                    // Example: 40 in the slot plus 30 moving makes 70, which is over 64. The else
                    // branch then moves 64 - 40 = 24 and leaves 6 behind.
                    int combinedStackSize = stackInSlot.field_77994_a + stack.field_77994_a;

                    if (combinedStackSize <= stack.func_77976_d() && combinedStackSize <= slot.func_75219_a())
                    {
                        stack.field_77994_a = 0;
                        stackInSlot.field_77994_a = combinedStackSize;
                        slot.func_75218_e();
                        mergedSuccessfully = true;
                    }
                    else if (stackInSlot.field_77994_a < stack.func_77976_d() && stackInSlot.field_77994_a < slot.func_75219_a())
                    {
                        int maxStackSize = Math.min(slot.func_75219_a(), stack.func_77976_d());
                        int remainingCapacity = maxStackSize - stackInSlot.field_77994_a;

                        if (remainingCapacity > 0)
                        {
                            stack.field_77994_a -= remainingCapacity;
                            stackInSlot.field_77994_a += remainingCapacity;
                            slot.func_75218_e();
                            mergedSuccessfully = true;
                        }
                    }
                }

                if (useEndIndex)
                {
                    --currentSlotIndex;
                }
                else
                {
                    ++currentSlotIndex;
                }
            }
        }

        // Second pass: the first valid empty slot gets a copy holding up to its stack limit.
        if (stack.field_77994_a > 0) {
            if (useEndIndex)
            {
                currentSlotIndex = endIndex - 1;
            }
            else
            {
                currentSlotIndex = startIndex;
            }

            while (!useEndIndex && currentSlotIndex < endIndex || useEndIndex && currentSlotIndex >= startIndex)
            {
                slot = (Slot) this.field_75151_b.get(currentSlotIndex);
                stackInSlot = slot.func_75211_c();

                if (slot.func_75214_a(stack) && stackInSlot == null)
                {
                    int maxStackSize = slot.func_75219_a();

                    if (stack.field_77994_a > maxStackSize)
                    {
                        ItemStack copy = stack.func_77946_l();
                        copy.field_77994_a = maxStackSize;
                        slot.func_75215_d(copy);
                        stack.field_77994_a -= maxStackSize;
                    }
                    else
                    {
                        slot.func_75215_d(stack.func_77946_l());
                        stack.field_77994_a = 0;
                    }

                    slot.func_75218_e();
                    mergedSuccessfully = true;

                    // Both branches end the scan, so at most one empty slot is filled; with a slot
                    // limit of 1 and 64 moving, 63 stay in the source.
                    if (stack.field_77994_a == 0)
                    {
                        break;
                    }
                    break;
                }
                if (useEndIndex)
                {
                    --currentSlotIndex;
                }
                else
                {
                    ++currentSlotIndex;
                }
            }
        }
        return mergedSuccessfully;
    }

    /**
     * The container stays open while the item inventory reports that the player can use it.
     */
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return inventory.func_70300_a(player);
    }

}
