/*
 * Keeps a fixed number of item slots inside an item's NBT tag: the constructor loads them once,
 * and func_70296_d writes them back while the player still holds a matching item. The add, extract
 * and consume helpers scan slots in index order. They honour func_94041_b and the cap from
 * func_70297_j_, and they make changes through func_70299_a or func_70296_d so that each change is
 * written to the item. Subclasses change the slot count, the acceptance rule, the cap or the
 * held-item check.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.item.inventory;

import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.common.items.IItemHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public class InventoryForItem implements IInventory {

    /**
     * A null entry means an empty slot, and the length is fixed by the constructor's size; writing
     * to the array directly does not save anything to the item.
     */
    public final ItemStack[] stacks;
    @Getter
    protected final ItemStack itemStack;
    @Getter
    @Nullable protected final EntityPlayer player;

    /**
     * The player may be null, in which case func_70296_d never saves; itemStack must be non-null
     * because its tag is read here.
     */
    public InventoryForItem(@Nullable EntityPlayer player, ItemStack itemStack, int size) {
        this.player = player;
        this.itemStack = itemStack;
        this.stacks = new ItemStack[size];
        readFromNBT(itemStack.func_77978_p());
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public String func_145825_b() {
        return null;
    }

    @Override
    public int func_70302_i_() {
        return stacks.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // An index at or past the end yields null instead of throwing, which the extractItem
        // overload relies on when it scans one index beyond the end; a negative index still
        // throws.
        return stacks.length > index
                ? stacks[index]
                : null;
    }

    public void func_70295_k_() {

    }

    public void func_70305_f() {

    }

    /**
     * If the slot holds amount or fewer, the whole stack is removed and returned; otherwise amount
     * is split off, e.g. 10 held and amount 4 returns 4 and leaves 6.
     */
    @Override
    public ItemStack func_70298_a(int index, int amount) {
        ItemStack stack = this.func_70301_a(index);
        if (stack != null) {
            if (stack.field_77994_a <= amount) {
                this.func_70299_a(index, null);
            } else {
                stack = stack.func_77979_a(amount);
                if (this.stacks[index].field_77994_a == 0) {
                    this.func_70299_a(index, null);
                }

                this.func_70296_d();
            }
        }

        return stack;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        // Always null, so nothing is handed back from the slots by this path.
        return null;
    }

    /**
     * Empty valid slots take the whole remainder at once, and matching stacks are topped up to
     * min(cap, item max); e.g. with slot 0 at 60 of 64 and 10 added, 4 go to slot 0 and the
     * remaining 6 go to the next empty slot. It returns null when everything was placed, otherwise
     * the leftover.
     */
    public ItemStack addItem(ItemStack stack, int to) {
        stack = stack.func_77946_l();
        for (int i = 0; i < to; i++) {
            if (!this.func_94041_b(i, stack)) continue;
            ItemStack is = this.func_70301_a(i);
            if (is == null) {
                this.func_70299_a(i, stack);
                this.func_70296_d();
                return null;
            }
            if (!StackUtils.isItemStackEqualFast(is, stack)) {
                continue;
            }

            int j = Math.min(this.func_70297_j_(), is.func_77976_d());
            int k = Math.min(stack.field_77994_a,
                    j - is.field_77994_a);
            if (k > 0) {
                is.field_77994_a += k;
                stack.field_77994_a -= k;
                this.func_70296_d();
                if (stack.field_77994_a == 0) {
                    return null;
                }

            }
        }

        return stack;
    }

    public ItemStack addItem(ItemStack stack) {
        return this.addItem(stack, this.stacks.length);
    }

    public boolean canAddItem(ItemStack stack) {
        return this.canAddItem(stack, this.stacks.length);
    }

    /**
     * It runs the same scan as addItem without mutating anything and is true as soon as one slot
     * could take at least one item, so it does not prove that the whole stack fits.
     */
    public boolean canAddItem(ItemStack stack, int to) {
        stack = stack.func_77946_l();
        for (int i = 0; i < to; i++) {
            if (!this.func_94041_b(i, stack)) continue;
            ItemStack is = this.func_70301_a(i);
            if (is == null) {
                return true;
            }

            if (StackUtils.isItemStackEqualFast(is, stack)) {
                int j = Math.min(this.func_70297_j_(), is.func_77976_d());
                int k = Math.min(stack.field_77994_a, j - is.field_77994_a);
                if (k > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Matching slots below toIndex are drained into the running total size, taking only what is
     * still needed. E.g. a request of 10 against slot 0 with 4 and slot 2 with 8 clears slot 0 and
     * leaves 2 in slot 2. With simulate set the totals are counted but no slot changes.
     */
    public ItemStack extractItem(ItemStack stack, int toIndex, boolean simulate) {
        if (stack == null) return null;
        stack = stack.func_77946_l();
        int size = 0;
        for (int i = 0; i < toIndex; i++) {
            // This is the only path that returns the stack: it fires when the next index is
            // reached after the requested count has been met. Finishing the loop returns null.
            if (size >= stack.field_77994_a) return stack;

            ItemStack is = this.func_70301_a(i);
            if (is != null && StackUtils.isItemStackEqualFast(is, stack)) {
                if (is.field_77994_a >= stack.field_77994_a - size) {
                    if (!simulate)
                        is.field_77994_a -= stack.field_77994_a - size;
                    size = stack.field_77994_a;
                } else {
                    size += is.field_77994_a;
                    if (!simulate)
                        is.field_77994_a = 0;
                }
                if (!simulate)
                    this.func_70299_a(i, is.field_77994_a <= 0 ? null : is);
            }
        }

        if (!simulate) {
            if (size > 0) {
                stack.field_77994_a = size;
                this.addItem(stack, toIndex);
            }
        }

        return null;
    }

    public ItemStack extractItem(ItemStack stack, boolean simulate) {
        // The extra index past the end reads as null through func_70301_a and is skipped.
        return this.extractItem(stack, func_70302_i_() + 1, simulate);
    }

    /**
     * It succeeds only if this single slot holds at least amount; with simulate it only tests.
     */
    public boolean consumeWithAmount(int i, int amount, boolean simulate) {
        ItemStack stack = func_70301_a(i);
        if (stack == null) return false;

        if (stack.field_77994_a < amount) return false;

        if (!simulate) {
            stack.field_77994_a -= amount;
            if (stack.field_77994_a <= 0) func_70299_a(i, null);
            func_70296_d();
        }

        return true;
    }

    /**
     * It needs one slot equal to target (by isItemStackEqual) that holds at least need, and
     * partial stacks are not combined, e.g. two slots of 3 cannot satisfy a need of 5.
     */
    public boolean consumeWithAmount(ItemStack target, int need, boolean simulate) {
        ItemStack stack;
        for (int i = 0; i < func_70302_i_(); i++) {
            stack = func_70301_a(i);
            if (stack == null || stack.field_77994_a <= 0) continue;

            if (StackUtils.isItemStackEqual(stack, target)) {
                if (stack.field_77994_a >= need) {
                    if (!simulate) {
                        stack.field_77994_a -= need;
                        if (stack.field_77994_a <= 0) func_70299_a(i, null);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The former stack is returned; an empty slot triggers no save.
     */
    public ItemStack removeAndGetFromSlot(int index) {
        ItemStack is = this.func_70301_a(index);
        if (is != null) {
            this.func_70299_a(index, null);
        }

        return is;
    }

    /**
     * The count of the passed stack itself is clamped to the cap before it is stored; then the
     * item is saved.
     */
    public void func_70299_a(int index, ItemStack stack) {
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
            stack.field_77994_a = this.func_70297_j_();
        }

        stacks[index] = stack;
        this.func_70296_d();
    }

    public boolean isEmpty() {
        for (ItemStack stack : stacks) if (stack != null) return false;
        return true;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    // Saves the contents into the backing item and puts it back into the player's held slot
    public void func_70296_d() {
        // Requiring the matching held item stops contents from being written into a different
        // stack after the player switches items.
        if (player != null && func_70300_a(player)) {
            writeToNBT(itemStack.func_77978_p());
            player.func_70062_b(0, itemStack);
        }
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        ItemStack stack = player.func_71045_bC();
        // The held item must be an IItemHasGui and pass isSameItems against the backing stack.
        return stack != null && stack.field_151002_e instanceof IItemHasGui && IItemHasGui.isSameItems(itemStack, stack);
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        // Accepts anything; subclasses narrow this, and the add helpers consult it.
        return true;
    }

    // ===== NBT =====
    public void writeToNBT(NBTTagCompound tag) {
        StackUtils.saveAllItems(tag, stacks);
    }

    public void readFromNBT(NBTTagCompound tag) {
        StackUtils.loadAllItems(tag, stacks);
    }

}
