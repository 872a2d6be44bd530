/*
 * Holds a list of item stacks that merges added items into existing matching entries up to their
 * stack limit. The list is saved and loaded under the bcil NBT key, and items can be read or
 * removed one at a time or all at once.
 */
package su.ixneren.kislorod4ik.advanced.common.applied;

import appeng.api.storage.data.IAEItemStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class BaseCancelableItemList {
    private final ObjectArrayList<ItemStack> list = new ObjectArrayList<>();

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void addItemStack(ItemStack is) {
        if (is == null) return;

        // size is the amount still to place; it shrinks as matching entries are topped up.
        int size = is.field_77994_a;

        ItemStack s = is.func_77946_l();

        // Both sides are compared with a size of one, so only item identity decides a match. For
        // example, an entry of 60 with limit 64 and an added 10 becomes 64, leaving 6 for a new
        // entry.
        s.field_77994_a = 1;

        for (ItemStack item : this.list) {
            if (size <= 0) break;

            if (item.field_151002_e == null) continue;

            ItemStack item1 = item.func_77946_l();

            item1.field_77994_a = 1;

            if (ItemStack.func_77989_b(s, item1)) {
                int free = item.field_151002_e.getItemStackLimit(item) - item.field_77994_a;
                int canAdd = Math.min(free, size);

                item.field_77994_a += canAdd;
                size -= canAdd;
            }
        }

        // Whatever could not be merged becomes one new entry of that size.
        if (size > 0) {
            s.field_77994_a = size;
            this.list.add(s);
        }
    }

    public void addItemStack(IAEItemStack stack) {
        long size = stack.getStackSize();
        int max = stack.getItemStack().func_77976_d();
        ItemStack orig = stack.getItemStack();

        // Splits the long AE amount into pieces of at most func_77976_d. For example, 150 with a
        // max of 64 gives 64, 64 and 22, each merged through the ItemStack overload.
        while (size > 0) {
            ItemStack copy = orig.func_77946_l();

            if (size > max) copy.field_77994_a = max;
            else copy.field_77994_a = (int) size;

            size -= max;

            addItemStack(copy);
        }
    }

    public void addItemStacks(List<ItemStack> list) {
        list.forEach(this::addItemStack);
    }

    public ItemStack getItemStack() {
        return this.list.stream().filter(Objects::nonNull).findFirst().orElse(null);
    }

    public ItemStack getAndRemoveItemStack() {
        ItemStack stack = getItemStack();
        this.list.remove(stack);
        return stack;
    }

    public List<ItemStack> getItemStacks() {
        // Returns a read-only view backed by the live list, so later changes show through it.
        return Collections.unmodifiableList(this.list);
    }

    public List<ItemStack> getAndRemoveItemStacks() {
        List<ItemStack> list = new ArrayList<>(getItemStacks());
        this.list.clear();
        return list;
    }

    public void writeToNBT(NBTTagCompound compound) {
        NBTTagList list = new NBTTagList();

        for (ItemStack s : this.list)
            if (s != null) list.func_74742_a(s.func_77955_b(new NBTTagCompound()));

        compound.func_74782_a("bcil", list);
    }

    public void readFromNBT(NBTTagCompound compound) {
        // Appends to the current contents without clearing them; 10 is the compound tag type.
        NBTTagList list = compound.func_150295_c("bcil", 10);

        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            ItemStack stack = ItemStack.func_77949_a(tag);

            this.list.add(stack);
        }
    }

    public void clear() {
        this.list.clear();
    }

    public void addAll(List<ItemStack> stacks) {
        // Appends directly, without the merging that addItemStack does.
        this.list.addAll(stacks);
    }
}
