package su.ixneren.kislorod4ik.advanced.common.invslot;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IInvSlotCustom;

/**
 * A named group of stacks on a tile that is not an IC2 inventory; the tile lays its groups end to
 * end as one flat inventory (IInvSlotCustom). Each group has its own access, preferred side,
 * accept rule and stack limit, and saves itself under its name.
 */
public class InvSlotCustom<T extends TileEntity & IInvSlotCustom<T>> {

    public final T base;
    public final String name;
    public final int oldStartIndex;
    public final Access access;
    public final InvSide preferredSide;
    private final ItemStack[] contents;
    /**
     * The default is 64. Nothing in this class enforces the limit; it is only stored for readers.
     */
    private int stackSizeLimit = 64;

    public InvSlotCustom(T base, String name, int oldStartIndex, Access access, int count, InvSide preferredSide) {
        this.base = base;
        this.name = name;
        this.oldStartIndex = oldStartIndex;
        this.access = access;
        this.preferredSide = preferredSide;
        this.contents = new ItemStack[count];
        // The group adds itself to the tile from inside the constructor, before any subclass
        // constructor has run, so subclass fields are not yet set at that point.
        base.addInvSlot(this);
    }

    public InvSlotCustom(T base, String name, int oldStartIndex, Access access, int count) {
        this(base, name, oldStartIndex, access, count, InvSide.ANY);
    }

    public int size() {
        return contents.length;
    }

    public ItemStack get() {
        // get() and put(stack) use slot 0, so they need a group of at least one slot.
        return get(0);
    }

    public ItemStack get(int index) {
        return contents[index];
    }

    public void put(ItemStack stack) {
        put(0, stack);
    }

    public void put(int index, ItemStack stack) {
        contents[index] = stack;
        // onChanged runs on every put, including a put of null.
        onChanged();
    }

    public void clear() {
        // Clearing does not call onChanged.
        for (int i = 0; i < contents.length; i++) {
            contents[i] = null;
        }
    }

    public boolean isEmpty() {
        for (ItemStack stack : contents) {
            if (stack != null) return false;
        }
        return true;
    }

    /**
     * Called after a stack is put; does nothing unless overridden.
     */
    public void onChanged() {
    }

    public boolean accepts(ItemStack stack) {
        return true;
    }

    public boolean canInput() {
        // NONE allows neither input nor output.
        return access == Access.I || access == Access.IO;
    }

    public boolean canOutput() {
        return access == Access.O || access == Access.IO;
    }

    public int getStackSizeLimit() {
        return stackSizeLimit;
    }

    public void setStackSizeLimit(int stackSizeLimit) {
        this.stackSizeLimit = stackSizeLimit;
    }

    /**
     * Stacks are stored in a "Contents" list, each with its "Index".
     */
    public void readFromNbt(NBTTagCompound nbt) {
        // Clearing first means slots missing from the saved list end up empty rather than keeping
        // their old stacks.
        clear();
        // 10 is the NBT compound tag type, so only compound entries are read.
        NBTTagList list = nbt.func_150295_c("Contents", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            // The index was saved as a byte, and & 255 reads it back as 0 to 255. Entries whose
            // index is past this group's size, or whose stack cannot be read, are dropped.
            int index = tag.func_74771_c("Index") & 255;
            ItemStack stack = ItemStack.func_77949_a(tag);
            if (stack != null && index < contents.length) contents[index] = stack;
        }
    }

    public void writeToNbt(NBTTagCompound nbt) {
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] == null) continue;
            NBTTagCompound tag = new NBTTagCompound();
            // The cast keeps only the low 8 bits, so for example slot 300 is saved as 44; only
            // groups of up to 256 slots round-trip.
            tag.func_74774_a("Index", (byte) i);
            contents[i].func_77955_b(tag);
            list.func_74742_a(tag);
        }
        // The list is written even when it is empty, so reading it back clears every slot.
        nbt.func_74782_a("Contents", list);
    }

    @Override
    public String toString() {
        return name;
    }

    public enum Access {
        NONE, I, O, IO
    }

    public enum InvSide {
        ANY, TOP, BOTTOM, SIDE;

        /**
         * ANY matches every side; TOP side 1, BOTTOM side 0, SIDE the four walls.
         */
        public boolean matches(int side) {
            return switch (this) {
                case ANY -> true;
                case TOP -> side == 1;
                case BOTTOM -> side == 0;
                case SIDE -> side >= 2 && side <= 5;
            };
        }
    }
}
