/*
 * Static helpers for Minecraft item stacks, fluid stacks and AE2 item stacks. They cover equality
 * and hashing by item, damage and optional NBT, splitting and merging stacks, NBT save and load,
 * array joining, and counting how many whole recipe sets a stock holds. Every equality test and
 * hash reads damage through getDamageValueHack, so both depend on that single call. The set check
 * runs from the public containsSets overloads through condensedStacks and condenseStacks into the
 * private containsSets, which does the counting. Some helpers, such as unstackStack and
 * getSizeAndReset, change the stacks they are given.
 */
package su.ixneren.kislorod4ik.advanced.common.utils;

import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;
import appeng.util.Platform;
import appeng.util.item.AEItemStack;

import ic2.core.block.invslot.InvSlot;
import ic2.core.util.StackUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.IInvSlotMeta;

/**
 * Lombok's UtilityClass makes the class final and gives it a private constructor that throws, so
 * it can't be instantiated.
 */
@UtilityClass
public class StackUtils {

    /**
     * Only getFluid() is compared, so two stacks of the same fluid with different amounts count as
     * equal; a null on either side gives false.
     */
    public static boolean isFluidStackEqual(FluidStack stack1, FluidStack stack2) {
        if (stack1 == null || stack2 == null)
            return false;

        return stack1.getFluid().equals(stack2.getFluid());
    }

    public static boolean isItemStackEqualFast(ItemStack stack1, ItemStack stack2) {
        return isItemStackEqualFast(stack1, stack2, true);
    }

    /**
     * The check is one-sided: a base whose damage is 0x7fff matches a comparison of the same
     * field_151002_e at any damage, but the reverse call does not.
     */
    public static boolean isCraftingEquivalent(ItemStack base, ItemStack comparison) {
        if (base == null || comparison == null) return false;

        if (base.field_151002_e != comparison.field_151002_e)
            return false;

        int baseDmg = getDamageValueHack(base);
        int comparisonDmg = getDamageValueHack(comparison);

        return baseDmg == 0x7fff || baseDmg == comparisonDmg;
    }

    /**
     * Damage and field_151002_e must match first; with checkNbt, field_77990_d must be null on
     * both stacks or pass Platform.NBTEqualityTest, and a tag on only one side falls through to
     * false.
     */
    public static boolean isItemStackEqualFast(ItemStack stack1, ItemStack stack2, boolean checkNbt) {
        if (stack1 == null || stack2 == null) return false;
        int dmg1 = getDamageValueHack(stack1);
        int dmg2 = getDamageValueHack(stack2);

        if (dmg1 == dmg2 && stack1.field_151002_e == stack2.field_151002_e) {
            if (!checkNbt) return true;

            if (stack1.field_77990_d == null && stack2.field_77990_d == null) return true;

            if (stack1.field_77990_d != null && stack2.field_77990_d != null) {
                return Platform.NBTEqualityTest(stack1.field_77990_d, stack2.field_77990_d);
            }
        }

        return false;
    }

    /**
     * All damage reads in this class go through this call, so changing it changes equality,
     * crafting matches and both hashes at once.
     */
    public static int getDamageValueHack(ItemStack stack) {
        return Items.field_151072_bj.getDamage(stack);
    }

    public static boolean isItemStackEqual(ItemStack stack1, ItemStack stack2, boolean checkNbt) {
        return isItemStackEqualFast(stack1, stack2, checkNbt);
    }

    public static boolean isItemStackEqual(ItemStack stack1, ItemStack stack2) {
        return isItemStackEqualFast(stack1, stack2);
    }

    public static boolean isItemStackEqualIgnoreNBT(ItemStack stack1, ItemStack stack2) {
        return isItemStackEqualFast(stack1, stack2, false);
    }

    /**
     * Each input is split in place by unstackStack, so the caller's stacks lose field_77994_a as
     * copies are split off.
     */
    public static List<ItemStack> unstackStacks(Collection<ItemStack> stack) {
        List<ItemStack> stacks = new ArrayList<>();
        for (ItemStack itemStack : stack) {
            unstackStack(itemStack, stacks);
        }

        return stacks;
    }

    public static List<ItemStack> unstackStack(ItemStack stack) {
        List<ItemStack> stacks = new ArrayList<>();
        unstackStack(stack, stacks);

        return stacks;
    }

    /**
     * Example: field_77994_a 150 with func_77976_d() 64 adds a copy of 64, then another of 64,
     * then the original itself holding 22. A stack with field_77994_a of 0 or less adds nothing,
     * and a non-positive func_77976_d() adds the stack whole.
     */
    public static void unstackStack(ItemStack stack, List<ItemStack> stacks) {
        int maxSize = stack.func_77976_d();
        if (maxSize <= 0) {
            stacks.add(stack);
            return;
        }

        // The strict greater-than leaves a last full chunk of exactly maxSize in the original
        // rather than in a copy.
        while (stack.field_77994_a > maxSize) {
            stacks.add(StackUtil.copyWithSize(stack, maxSize));
            stack.field_77994_a -= maxSize;
        }

        if (stack.field_77994_a > 0)
            stacks.add(stack);
    }

    public static NBTTagCompound writeStackToNBT(IAEItemStack stack) {
        NBTTagCompound tag = new NBTTagCompound();
        stack.writeToNBT(tag);
        return tag;
    }

    public static IAEItemStack readAEStackFromNBT(NBTTagCompound tag) {
        return AEItemStack.loadItemStackFromNBT(tag);
    }

    /**
     * Each list entry goes through AEItemStack.loadItemStackFromNBT and is added to the given list
     * without any other filtering.
     */
    public static void readAEStacksFromNBT(IItemList<IAEItemStack> to, NBTTagList list) {
        for (int i = 0, len = list.func_74745_c(); i < len; i++) {
            to.add(readAEStackFromNBT(list.func_150305_b(i)));
        }
    }

    /**
     * When func_150297_b(key, 9) is false, nothing is read and the target list is left as it was.
     */
    public static void readAEStacksFromNBT(IItemList<IAEItemStack> to, NBTTagCompound from, String key) {
        if (from.func_150297_b(key, 9)) {
            readAEStacksFromNBT(to, from.func_150295_c(key, 10));
        }
    }

    /**
     * Produces the list form that readAEStacksFromNBT(to, list) reads back, one compound per
     * stack, in iteration order.
     */
    public static NBTTagList writeStacksToNBT(Iterable<IAEItemStack> stacks) {
        NBTTagList list = new NBTTagList();
        for (IAEItemStack stack : stacks) {
            list.func_74742_a(writeStackToNBT(stack));
        }
        return list;
    }

    /**
     * The count is kept as an int under "MCount" and "Count" is removed, so only
     * loadStackFromNBTIntAmount restores it.
     */
    public static NBTTagCompound writeStackToNBTIntAmount(ItemStack stack) {
        NBTTagCompound tag = new NBTTagCompound();
        stack.func_77955_b(tag);
        tag.func_74768_a("MCount", stack.field_77994_a);
        tag.func_82580_o("Count");
        return tag;
    }

    /**
     * A null result from func_77949_a is passed back as null before "MCount" is applied.
     */
    public static ItemStack loadStackFromNBTIntAmount(NBTTagCompound tag) {
        ItemStack stack = ItemStack.func_77949_a(tag);
        if (stack == null) {
            return null;
        }

        stack.field_77994_a = tag.func_74762_e("MCount");
        return stack;
    }

    /**
     * Null slots are skipped, and each stored compound carries its array index as the byte "Slot".
     */
    public static void saveAllItems(NBTTagCompound nbt, ItemStack[] stacks) {
        NBTTagList nbtTagList = new NBTTagList();

        for (int i = 0; i < stacks.length; i++) {
            ItemStack stack = stacks[i];
            if (stack != null) {
                NBTTagCompound compoundSlot = new NBTTagCompound();
                compoundSlot.func_74774_a("Slot", (byte) i);
                stack.func_77955_b(compoundSlot);
                nbtTagList.func_74742_a(compoundSlot);
            }
        }
        nbt.func_74782_a("Items", nbtTagList);
    }

    /**
     * Slots that have no entry in the list keep whatever the array already held, because nothing
     * is cleared first.
     */
    public static void loadAllItems(NBTTagCompound nbt, ItemStack[] stacks) {
        if (nbt == null || !nbt.func_74764_b("Items"))
            return;
        NBTTagList nbtTagList = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < nbtTagList.func_74745_c(); ++i) {
            NBTTagCompound compoundTagAt = nbtTagList.func_150305_b(i);
            // The mask undoes the signed byte cast in saveAllItems, so index 200, stored as -56,
            // reads back as 200; indices at or past stacks.length are ignored.
            int slot = compoundTagAt.func_74771_c("Slot") & 255;
            if (slot < stacks.length) {
                stacks[slot] = ItemStack.func_77949_a(compoundTagAt);
            }
        }
    }

    /**
     * An empty array throws NegativeArraySizeException, so at least one element is needed.
     */
    public static ItemStack[] copyWithOutFirst(ItemStack[] stacks) {
        ItemStack[] back = new ItemStack[stacks.length - 1];
        System.arraycopy(stacks, 1, back, 0, stacks.length - 1);
        return back;
    }

    /**
     * Each input takes the size of the first required stack that isCraftingEquivalent treats as a
     * match, with the required stack as base, so its 0x7fff damage matches any input damage.
     * Unmatched or null inputs keep their original reference.
     */
    public static ItemStack[] copyWithSizesOf(ItemStack[] inputs, ItemStack... required) {
        ItemStack[] back = new ItemStack[inputs.length];

        for (int i = 0; i < inputs.length; i++) {
            back[i] = inputs[i];

            for (ItemStack req : required) {
                if (inputs[i] != null && isCraftingEquivalent(req, inputs[i])) {
                    back[i] = StackUtil.copyWithSize(inputs[i], req.field_77994_a);
                    break;
                }
            }
        }

        return back;
    }

    public static ItemStack[] prepend(ItemStack stack, ItemStack[] stacks) {
        ItemStack[] back = new ItemStack[stacks.length + 1];
        back[0] = stack;
        System.arraycopy(stacks, 0, back, 1, stacks.length);

        return back;
    }

    /**
     * Non-null references are appended to the given list in array order, with no copying or
     * merging.
     */
    public static List<ItemStack> condensedStacks(ItemStack[] stacks, List<ItemStack> to) {
        for (ItemStack stack : stacks) {
            if (stack != null) {
                to.add(stack);
            }
        }

        return to;
    }

    public static List<ItemStack> condensedStacks(ItemStack[] stacks) {
        return condensedStacks(stacks, new ArrayList<>());
    }

    /**
     * The slot must implement IInvSlotMeta, or the cast throws ClassCastException.
     */
    public static boolean containsSets(ItemStack[] set, InvSlot invSlot) {
        return containsSets(set, ((IInvSlotMeta) invSlot).metaMods$getContents(), true);
    }

    public static boolean containsStackSets(ItemStack[] set, ItemStack[] stock, boolean needEqualsItemsSize) {
        return containsSets(set, stock, needEqualsItemsSize);
    }

    /**
     * Null stacks and stacks with field_77994_a of 0 or less are dropped. The first stack of each
     * kind enters as its func_77946_l(), and later equivalent stacks add their field_77994_a onto
     * every matching entry.
     */
    public static ItemStack[] condenseStacks(ItemStack[] stacks) {
        List<ItemStack> condensed = new ArrayList<>();

        for (ItemStack stack : stacks) {
            if (stack != null && stack.field_77994_a > 0) {
                boolean matched = false;

                for (ItemStack cached : condensed) {
                    if (isCraftingEquivalent(cached, stack)) {
                        cached.field_77994_a += stack.field_77994_a;
                        matched = true;
                    }
                }

                if (matched) continue;

                ItemStack cached = stack.func_77946_l();
                condensed.add(cached);
            }
        }

        return condensed.toArray(new ItemStack[condensed.size()]);
    }

    public static boolean containsSets(ItemStack[] set, InvSlot slot, boolean needEqualsItemsSize) {
        return containsSets(set, ((IInvSlotMeta) slot).metaMods$getContents(), needEqualsItemsSize);
    }

    /**
     * The loop body runs at most once: the first non-null entry condenses the whole stock and
     * returns, so an empty or all-null stock gives false. With needEqualsItemsSize, the number of
     * non-null stock entries must equal set.length.
     */
    public static boolean containsSets(ItemStack[] set, ItemStack[] stock, boolean needEqualsItemsSize) {
        List<ItemStack> itemStacks = new ArrayList<>();

        for (ItemStack content : stock) {
            if (content == null) continue;

            condensedStacks(stock, itemStacks);

            if (needEqualsItemsSize && itemStacks.size() != set.length) {
                return false;
            }

            return containsSets(set, itemStacks.toArray(new ItemStack[0])) > 0;
        }

        return false;
    }

    /**
     * Returns the minimum across requirements of the best whole multiple any matching offer
     * covers, or 0 if any requirement has no match or the set is empty. Example: needing 2 A and 3
     * B against 7 A and 10 B gives 3 and 3, so 3.
     */
    private static int containsSets(ItemStack[] set, ItemStack[] stock) {
        int totalSets = 0;

        ItemStack[] condensedRequired = condenseStacks(set);
        ItemStack[] condensedOffered = condenseStacks(stock);

        for (ItemStack req : condensedRequired) {
            int reqCount = 0;
            for (ItemStack offer : condensedOffered) {
                if (isCraftingEquivalent(req, offer)) {
                    // The divisor can't be zero, because condenseStacks drops stacks whose
                    // field_77994_a is 0 or less.
                    int stackCount = (int) Math.floor((double) offer.field_77994_a / req.field_77994_a);
                    reqCount = Math.max(reqCount, stackCount);
                }
            }

            if (reqCount == 0)
                return 0;

            // totalSets starts at 0, so the first requirement seeds it and later ones can only
            // lower it.
            if (totalSets == 0) {
                totalSets = reqCount;
            } else if (totalSets > reqCount) {
                totalSets = reqCount;
            }
        }
        return totalSets;
    }

    /**
     * Mixes the same two values that isItemStackEqualIgnoreNBT compares, so stacks it calls equal
     * hash alike.
     */
    public static int hashItemStackIgnoreNBT(ItemStack itemStack) {
        if (itemStack == null)
            return 0;

        int hash = itemStack.field_151002_e.delegate.hashCode();
        hash = 31 * hash + getDamageValueHack(itemStack);

        return hash;
    }

    /**
     * field_77990_d is mixed in only when func_77942_o() is true, using an order-independent hash
     * from Platform.
     */
    public static int hashItemStack(ItemStack itemStack) {
        if (itemStack == null)
            return 0;

        int hash = itemStack.field_151002_e.delegate.hashCode();
        hash = 31 * hash + getDamageValueHack(itemStack);
        if (itemStack.func_77942_o()) {
            hash = 31 * hash + Platform.NBTOrderlessHash(itemStack.field_77990_d);
        }

        return hash;
    }

    /**
     * Copies each array in turn at a running offset, keeping null slots; none of the arguments may
     * be null.
     */
    public static ItemStack[] joinStacks(ItemStack[] first, ItemStack[] second) {
        ItemStack[] back = new ItemStack[first.length + second.length];

        int skip = 0;
        System.arraycopy(first, 0, back, skip, first.length);
        skip += first.length;
        System.arraycopy(second, 0, back, skip, second.length);

        return back;
    }

    public static ItemStack[] joinStacks(ItemStack[] first, ItemStack[] second, ItemStack[] third) {
        ItemStack[] back = new ItemStack[first.length + second.length + third.length];

        int skip = 0;
        System.arraycopy(first, 0, back, skip, first.length);
        skip += first.length;
        System.arraycopy(second, 0, back, skip, second.length);
        skip += second.length;
        System.arraycopy(third, 0, back, skip, third.length);

        return back;
    }

    public static ItemStack[] joinStacks(ItemStack[] first, ItemStack[] second, ItemStack[] third, ItemStack[] fourth) {
        ItemStack[] back = new ItemStack[first.length + second.length + third.length + fourth.length];

        int skip = 0;
        System.arraycopy(first, 0, back, skip, first.length);
        skip += first.length;
        System.arraycopy(second, 0, back, skip, second.length);
        skip += second.length;
        System.arraycopy(third, 0, back, skip, third.length);
        skip += third.length;
        System.arraycopy(fourth, 0, back, skip, fourth.length);

        return back;
    }

    /**
     * The stack is zeroed after its size is read, so a second call returns 0.
     */
    public static int getSizeAndReset(ItemStack stack) {
        int size = stack.field_77994_a;
        stack.field_77994_a = 0;
        return size;
    }

    /**
     * A null stack, or one with field_77994_a of 0 or below, counts as empty.
     */
    public static boolean isEmpty(ItemStack targetStack) {
        return targetStack == null || targetStack.field_77994_a <= 0;
    }
}
