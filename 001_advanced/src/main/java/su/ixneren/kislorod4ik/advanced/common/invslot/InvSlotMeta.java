/*
 * Base IC2 slot for TileBaseInventory tiles that adds chainable setup for a change handler, an
 * accept predicate, NBT on or off and a stack limit. It adds bulk set and clear methods that work
 * directly on the array from metaMods$getContents. The change handler is throttled to at most one
 * run per value of the tile's ticker. Each setter returns this cast to the caller's chosen type,
 * so setup can be chained after construction.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import ic2.core.block.invslot.InvSlot;

import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;

public class InvSlotMeta<Tile extends TileBaseInventory> extends InvSlot implements IInvSlotMeta {
    protected final Tile tile;
    protected Runnable onChangedHandler;
    private Predicate<ItemStack> acceptPredicate;
    /**
     * Starts at -1, so the first onChanged runs the handler whenever tile.ticker holds any other
     * value.
     */
    private int lastTickOnChanged = -1;
    /**
     * When false, writeToNbt and readFromNbt skip the superclass, so the contents are neither
     * saved nor loaded.
     */
    private boolean needWriteAndReadNBT = true;


    public InvSlotMeta(Tile tile, String name, int count, Access access, InvSide preferredSide) {
        super(tile, name, -1, access, count, preferredSide);
        this.tile = tile;
    }

    /**
     * A null stack or a null field_151002_e is rejected before the predicate runs, so the
     * predicate never sees either; with no predicate, every other stack is accepted.
     */
    public boolean accepts(ItemStack stack) {
        if (stack == null || stack.field_151002_e == null) {
            return false;
        }
        if (acceptPredicate != null) {
            return acceptPredicate.test(stack);
        }
        return true;
    }

    /**
     * Returns true if at least one entry was non-null. It writes nulls straight into the contents
     * array and does not call onChanged. It needs metaMods$getContents to return the real array,
     * because the interface default returns null.
     */
    public boolean clearAndGetStatus() {
        ItemStack[] inv = metaMods$getContents();
        boolean status = false;
        for (int i = 0; i < inv.length; i++) {
            if (inv[i] != null) {
                status = true;
                inv[i] = null;
            }
        }
        return status;
    }


    @Deprecated
    public void set(ItemStack[] stacks) {
        set(stacks, false);
    }

    /**
     * Fills slot positions one by one. Positions past the end of stacks, or holding null there,
     * become null, and extra stacks beyond the slot size are ignored. Example: a 3-slot inventory
     * with {a, null} becomes {a, null, null}. With copy, each stack is replaced by its
     * func_77946_l result. A null array clears the slot, and both paths end in onChanged.
     */
    public void set(ItemStack[] stacks, boolean copy) {
        if (stacks != null) {
            ItemStack[] inv = metaMods$getContents();
            for (int i = 0; i < inv.length; i++) {
                if (i < stacks.length && stacks[i] != null) {
                    inv[i] = copy ? stacks[i].func_77946_l() : stacks[i];
                    continue;
                }
                inv[i] = null;
            }
        } else {
            clear();
        }
        onChanged();
    }

    /**
     * The cast is unchecked, so assigning the result to an unrelated type fails with
     * ClassCastException at the caller.
     */
    public <T> T setOnChangedHandler(Runnable handler) {
        this.onChangedHandler = handler;
        return (T) this;
    }

    public <T> T setNeedWriteAndReadNBT(boolean needWriteAndReadNBT) {
        this.needWriteAndReadNBT = needWriteAndReadNBT;
        return (T) this;
    }

    public <T> T setAcceptPredicate(Predicate<ItemStack> acceptPredicate) {
        this.acceptPredicate = acceptPredicate;
        return (T) this;
    }

    @Override
    public void writeToNbt(NBTTagCompound nbt) {
        if (needWriteAndReadNBT) {
            super.writeToNbt(nbt);
        }
    }

    @Override
    public void readFromNbt(NBTTagCompound nbt) {
        if (needWriteAndReadNBT) {
            super.readFromNbt(nbt);
        }
    }

    public <T extends InvSlotMeta<Tile>> T setMaxStackSize(int limit) {
        super.setStackSizeLimit(limit);
        return (T) this;
    }


    /**
     * The need flag lets callers skip backup and restore in a single call site.
     */
    protected void backup(boolean need) {
        if (need)
            super.backup();
    }

    protected void restore(boolean need) {
        if (need)
            super.restore();
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // super.onChanged runs on every call, but the handler runs once per ticker value. Example:
        // three set calls in the same tick fire the handler once.
        if (this.onChangedHandler != null && this.lastTickOnChanged != this.tile.ticker) {
            this.lastTickOnChanged = this.tile.ticker;
            this.onChangedHandler.run();
        }
    }
}
