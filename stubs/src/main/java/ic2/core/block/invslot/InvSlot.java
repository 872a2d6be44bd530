// Stand-in for IC2's InvSlot: a named group of stacks on a tile with access, side and accept rules, add/take, NBT and backup/restore.
package ic2.core.block.invslot;

import ic2.core.block.TileEntityInventory;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InvSlot {
    public final TileEntityInventory base;
    public final String name;
    public final int oldStartIndex;
    protected final Access access;
    public final InvSide preferredSide;
    private final ItemStack[] contents;
    private ItemStack[] backup;
    private int stackSizeLimit = 64;

    public InvSlot(TileEntityInventory base, String name, int oldStartIndex, Access access, int count, InvSide preferredSide) {
        this.base = base;
        this.name = name;
        this.oldStartIndex = oldStartIndex;
        this.access = access;
        this.preferredSide = preferredSide;
        this.contents = new ItemStack[count];
        if (base != null) base.addInvSlot(this);
    }

    public InvSlot(TileEntityInventory base, String name, int oldStartIndex, Access access, int count) {
        this(base, name, oldStartIndex, access, count, InvSide.ANY);
    }

    public void readFromNbt(NBTTagCompound nbt) {
        clear();
        NBTTagList list = nbt.func_150295_c("Contents", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            int index = tag.func_74771_c("Index") & 255;
            ItemStack stack = ItemStack.func_77949_a(tag);
            if (stack != null && index < contents.length) contents[index] = stack;
        }
    }

    public void writeToNbt(NBTTagCompound nbt) {
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] != null) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Index", (byte) i);
                contents[i].func_77955_b(tag);
                list.func_74742_a(tag);
            }
        }
        nbt.func_74782_a("Contents", list);
    }

    public int size() {
        return contents.length;
    }

    public ItemStack get() {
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
        onChanged();
    }

    /** Puts a stack without the change notice (for a slot group's own bulk moves, which notify once). */
    void putQuietly(int index, ItemStack stack) {
        contents[index] = stack;
    }

    public void clear() {
        for (int i = 0; i < contents.length; i++) contents[i] = null;
    }

    public boolean isEmpty() {
        for (ItemStack stack : contents) {
            if (stack != null) return false;
        }
        return true;
    }

    public void onChanged() {}

    public boolean accepts(ItemStack stack) {
        return true;
    }

    public boolean canInput() {
        return access == Access.I || access == Access.IO;
    }

    public boolean canOutput() {
        return access == Access.O || access == Access.IO;
    }

    public int getStackSizeLimit() {
        return stackSizeLimit;
    }

    public void setStackSizeLimit(int limit) {
        this.stackSizeLimit = limit;
    }

    protected void backup() {
        backup = new ItemStack[contents.length];
        for (int i = 0; i < contents.length; i++) {
            backup[i] = contents[i] == null ? null : contents[i].func_77946_l();
        }
    }

    protected void restore() {
        if (backup == null) return;
        System.arraycopy(backup, 0, contents, 0, contents.length);
        backup = null;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum Access {
        NONE, I, O, IO;

        public boolean isInput() {
            return this == I || this == IO;
        }

        public boolean isOutput() {
            return this == O || this == IO;
        }
    }

    public enum InvSide {
        ANY, TOP, BOTTOM, NOTSIDE;

        public boolean matches(int side) {
            return this == ANY || (side == 0 && this == BOTTOM) || (side == 1 && this == TOP) || ((side == 0 || side == 1) && this == NOTSIDE);
        }
    }
}
