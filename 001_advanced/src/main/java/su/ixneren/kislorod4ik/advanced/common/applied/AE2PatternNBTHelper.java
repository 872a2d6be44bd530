/*
 * Converts AE stacks to and from NBT, and between item and AE forms, for pattern data. Arrays are
 * stored sparsely: writeAEStacksToNBT saves only non-null entries, each tagged with its index,
 * plus the array length under a prefixed key. readAEStacksFromNBT rebuilds an array of that length
 * with the entries back in place. Data without the length key is read through a legacy path that
 * takes entries in list order. The multiply and copy helpers scale stack sizes for recipe amounts.
 */
package su.ixneren.kislorod4ik.advanced.common.applied;

import appeng.api.AEApi;
import appeng.api.storage.data.AEStackInteractionRegistry;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;
import appeng.items.misc.ItemAEStackDisplay;
import appeng.util.item.AEItemStack;

import lombok.experimental.UtilityClass;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

import su.ixneren.ae2.misc.AE2MiscUtils;

@UtilityClass
public class AE2PatternNBTHelper {

    public static final IAEItemStack[] EMPTY_STACK_ARRAY = new IAEItemStack[0];
    public static final IAEStack<?>[] EMPTY_AE_STACK_ARRAY = new IAEStack[0];

    /**
     * These short keys form the stored format; changing any of them stops existing data from being
     * read back.
     */
    public static final String PREFIX_SIZE = "_";
    public static final String NAME_INPUT = "i";
    public static final String NAME_OUTPUT = "o";
    public static final String NAME_PATTERNS = "p";
    public static final String NAME_MODULE = "m";

    public static final String NAME_SLOT_ID = "mi";

    public static Item aspectItem;
    public static Item runicAltarItem;

    // region [Utils For AE]
    private static NBTTagCompound writeAEStackToNBT0(IAEStack<?> stack) {
        NBTTagCompound tag = new NBTTagCompound();
        stack.writeToNBTGeneric(tag);
        return tag;
    }

    public static NBTTagCompound writeAEStackToNBT(IAEStack<?> stack) {
        // A null stack becomes an empty compound rather than null.
        return stack != null ? writeAEStackToNBT0(stack) : new NBTTagCompound();
    }

    public static void writeAEStacksToNBT(NBTTagCompound to, String key, IAEStack<?>[] stacks) {
        NBTTagList tagStacks = new NBTTagList();
        for (int i = 0; i < stacks.length; i++) {
            IAEStack<?> stack = stacks[i];

            if (stack == null) continue;

            NBTTagCompound tag = writeAEStackToNBT(stack);
            // The slot index travels with each entry so nulls can be left out. For example, [A,
            // null, B] writes two tags with mi 0 and 2 and a length byte of 3 under _ plus key.
            tag.func_74774_a(NAME_SLOT_ID, (byte) i);
            tagStacks.func_74742_a(tag);
        }

        to.func_74774_a(PREFIX_SIZE + key, ((byte) stacks.length));
        to.func_74782_a(key, tagStacks);
    }

    public static IAEStack<?> readAEStackFromNBT(NBTTagCompound tag) {
        return AE2MiscUtils.readStackFromNBT(tag);
    }

    @Deprecated
    private static IAEItemStack[] readAEStacksFromNBTLegacy(NBTTagList tagStacks) {
        IAEItemStack[] stacks = new IAEItemStack[tagStacks.func_74745_c()];

        for (int i = 0; i < stacks.length; i++)
            stacks[i] = AEItemStack.loadItemStackFromNBT(tagStacks.func_150305_b(i));

        return stacks;
    }

    public static IAEStack<?>[] readAEStacksFromNBT(NBTTagCompound from, String key) {
        // A missing list yields the shared empty array, not null.
        if (!from.func_150297_b(key, Constants.NBT.TAG_LIST)) return EMPTY_STACK_ARRAY;

        // An absent length byte marks the older format, which is read positionally as item stacks.
        if (!from.func_150297_b(PREFIX_SIZE + key, Constants.NBT.TAG_BYTE))
            return readAEStacksFromNBTLegacy(
                from.func_150295_c(key, Constants.NBT.TAG_COMPOUND)
            );

        byte size = from.func_74771_c(PREFIX_SIZE + key);

        if (size == 0) return EMPTY_STACK_ARRAY;

        IAEStack<?>[] stacks = new IAEStack<?>[size];
        NBTTagList tagStacks = from.func_150295_c(key, Constants.NBT.TAG_COMPOUND);

        // Each tag is placed at its saved index, so slots with no tag stay null; the example above
        // reads back as [A, null, B].
        for (int i = 0; i < tagStacks.func_74745_c(); i++) {
            NBTTagCompound tag = tagStacks.func_150305_b(i);
            stacks[tag.func_74771_c(NAME_SLOT_ID)] = readAEStackFromNBT(tag);
        }

        return stacks;
    }
    // endregion

    // region [Utils For Recipe AE Stacks]
    public static <T extends IAEStack<?>> T multiply(T stack, long multiplier) {
        // Changes the given stack in place and returns it; copyWithMultiplier leaves the original
        // untouched.
        stack.setStackSize(stack.getStackSize() * multiplier);
        return stack;
    }

    public static IAEStack<?> toAE(ItemStack stack) {
        if (stack == null) {
            return null;
        } else if (ItemAEStackDisplay.isDisplayStack(stack)) {
            return ItemAEStackDisplay.getSerializedStack(stack);
        } else {
            return AEItemStack.create(stack);
        }
    }

    public static IAEStack<?>[] toAE(ItemStack[] stacks) {
        // Keeps positions, so null inputs stay null at the same index.
        IAEStack<?>[] arr = new IAEStack<?>[stacks.length];

        for (int i = 0; i < stacks.length; i++)
            arr[i] = toAE(stacks[i]);

        return arr;
    }


    @Deprecated
    public static ItemStack[] castToMCStacks(IAEStack<?>[] stacks) {
        ItemStack[] back = new ItemStack[stacks.length];

        for (int i = 0; i < stacks.length; i++) {
            IAEStack<?> is = stacks[i];
            back[i] = AEStackInteractionRegistry.createDisplayStack(is);
        }

        return back;
    }

    public static IAEStack<?>[] condensedAEStacks(IAEStack<?>[] stacks) {
        // Passing through an AE stack list merges equal stacks by summing their sizes, so the
        // result may be shorter and follows the list's order rather than the input's.
        IItemList<IAEStack<?>> itemList = AEApi.instance().storage().createAEStackList();

        for (IAEStack<?> stack : stacks)
            itemList.add(stack);

        return itemList.toArray(new IAEStack<?>[0]);
    }

    public static IAEStack<?>[] copyWithMultiplier(IAEStack<?>[] stacks, long multiplier) {
        IAEStack<?>[] back = new IAEStack<?>[stacks.length];

        for (int i = 0; i < stacks.length; i++)
            back[i] = copyWithMultiplier(stacks[i], multiplier);

        return back;
    }

    public static IAEStack<?> copyWithMultiplier(IAEStack<?> stack, long multiplier) {
        if (stack == null) return null;

        IAEStack<?> temp = stack.copy();

        // Works on the copy, so the input is untouched; a multiplier of 1 skips the
        // multiplication.
        if (multiplier != 1L)
            temp.setStackSize(temp.getStackSize() * multiplier);

        return temp;
    }
    // endregion

}
