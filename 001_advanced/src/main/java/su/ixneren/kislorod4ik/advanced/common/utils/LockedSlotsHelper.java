/*
 * Keeps a per-slot filter for a machine's input slots: while locked, only stacks
 * crafting-equivalent to the stack recorded for a slot may go there. toggleLockedState builds the
 * map from the current input contents, and canPlace and canAccept consult it. The same locked flag
 * and map are saved to NBT, written to a data stream by write, and rebuilt by decode. Map keys are
 * local positions inside the input InvSlot, not tile-wide indices.
 */
package su.ixneren.kislorod4ik.advanced.common.utils;

import ic2.core.block.invslot.InvSlot;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.function.Function;
import java.util.function.Supplier;

import lombok.Data;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.IIC2Serializable;

@Data
public class LockedSlotsHelper implements IIC2Serializable {

    private boolean locked;
    /**
     * Keys are positions inside the input InvSlot. A key mapped to null means that slot was empty
     * when locked, and canPlace then accepts nothing there.
     */
    private Int2ObjectOpenHashMap<ItemStack> lockedSlots = new Int2ObjectOpenHashMap<>();

    public ItemStack getLockedStack(int slot) {
        return lockedSlots.get(slot);
    }

    /**
     * While locked, accept is ignored and the result is true only if some slot in 0..slotSize-1
     * has a non-null recorded stack crafting-equivalent to inputStack, so a lock over all-empty
     * slots accepts nothing. While unlocked, the supplier alone decides.
     */
    public boolean canAccept(int slotSize, ItemStack inputStack, Supplier<Boolean> accept) {
        if (locked) {
            for (int slotIndex = 0; slotIndex < slotSize; slotIndex++) {
                ItemStack lockedStack = getLockedStack(slotIndex);
                if (lockedStack == null) continue;
                if (StackUtils.isCraftingEquivalent(inputStack, lockedStack)) {
                    return true;
                }
            }
            return false;
        } else {
            return accept.get();
        }
    }

    /**
     * Only the input InvSlot is filtered; every other slot, an unlocked helper, or a tile with no
     * input slots returns true.
     */
    public boolean canPlace(TileBaseInventory tile, int index, ItemStack stack) {
        InvSlot inputSlots = tile.getInputSlots();
        if (locked && inputSlots != null && tile.getInvSlot(index) == inputSlots) {

            // Всегда стоит обращатся по правильному индексу
            // P.S. Лок слотс содержит исключительно лоакльные индексы для инпут слотов,
            // что сильно облегчает работу как таковую

            // Первым делом переделываем общий индекс на локальный индекс :D
            for (InvSlot invSlot : tile.invSlots) {
                // Subtracts the size of each InvSlot listed before the input one. For example,
                // with a 2-slot group before the input group, tile index 3 becomes local index 1.
                // This relies on tile.invSlots being in the same order as the tile-wide index
                // layout.
                if (invSlot == inputSlots) break;
                index -= invSlot.size();
            }

            ItemStack lockedStack = getLockedStack(index);
            // A slot with no recorded stack (a null value or an absent key) rejects everything.
            if (lockedStack == null) return false;
            return StackUtils.isCraftingEquivalent(stack, lockedStack);
        } else {
            return true;
        }
    }

    public void toggleLockedState(TileBaseInventory tile) {
        InvSlot inputSlots = tile.getInputSlots();
        // An unlocked machine with empty inputs stays unlocked and untouched. Otherwise the map is
        // cleared before the flag flips, so old entries never mix with new ones.
        if (!inputSlots.isEmpty() || locked) { // Если обновляем с заполненого или наоборот - на пустое инвентаря
            lockedSlots.clear();
            this.locked = !this.locked;
        } else {
            return;
        }

        Function<Integer, ItemStack> getRecipeStack;

        // Locking snapshots each input slot at this moment: func_77946_l of its stack with
        // field_77994_a forced to 1, or null when the slot stack is null or its field_77994_a is
        // not above zero.
        if (locked) {
            getRecipeStack = (slotIndex) -> {
                ItemStack slotStack = inputSlots.get(slotIndex);

                if (slotStack != null && slotStack.field_77994_a > 0) {
                    slotStack = slotStack.func_77946_l();
                    slotStack.field_77994_a = 1;
                } else {
                    slotStack = null;
                }
                return slotStack;
            };
        } else {
            // Unlocking still writes a null entry for each index, so the map keeps
            // inputSlots.size() keys.
            getRecipeStack = (slotIndex) -> null;
        }

        for (int i = 0; i < inputSlots.size(); i++) {
            lockedSlots.put(i, getRecipeStack.apply(i));
        }
    }

    /**
     * Each map entry becomes a compound holding its Slot key and an IsEmpty flag. Only non-null
     * stacks add a Stack tag, so null entries survive a save and reload as keys.
     */
    public void writeToNBT(NBTTagCompound nbt) {
        nbt.func_74757_a("Locked", locked);

        NBTTagList itemsList = new NBTTagList();
        for (Int2ObjectMap.Entry<ItemStack> entry : lockedSlots.int2ObjectEntrySet()) {
            NBTTagCompound itemTag = new NBTTagCompound();
            itemTag.func_74768_a("Slot", entry.getIntKey());

            ItemStack stack = entry.getValue();

            if (stack == null) {
                itemTag.func_74757_a("IsEmpty", true);
            } else {
                itemTag.func_74757_a("IsEmpty", false);
                NBTTagCompound stackNBT = new NBTTagCompound();
                stack.func_77955_b(stackNBT);
                itemTag.func_74782_a("Stack", stackNBT);
            }

            itemsList.func_74742_a(itemTag);
        }

        nbt.func_74782_a("LockedItems", itemsList);
    }

    public void readFromNBT(NBTTagCompound nbt) {
        this.locked = nbt.func_74767_n("Locked");
        // Cleared first so entries from before the load never linger.
        lockedSlots.clear();

        NBTTagList itemsList = nbt.func_150295_c("LockedItems", 10);
        for (int i = 0; i < itemsList.func_74745_c(); i++) {
            NBTTagCompound itemTag = itemsList.func_150305_b(i);
            int slot = itemTag.func_74762_e("Slot");

            if (itemTag.func_74767_n("IsEmpty")) {
                // Явное указание null как значение для слота
                lockedSlots.put(slot, null);
            } else {
                // If the Stack tag yields no stack, the slot gets no key at all, unlike an IsEmpty
                // entry, which keeps its key with null.
                ItemStack stack = ItemStack.func_77949_a(itemTag.func_74775_l("Stack"));
                if (stack != null) {
                    lockedSlots.put(slot, stack);
                }
            }
        }
    }

    /**
     * Stream layout: locked flag, entry count, then per entry the slot int, a presence boolean
     * and, when present, three ints that decode reads as item id, stack size and metadata. decode
     * must read the same fields in the same order.
     */
    @Override
    public void write(DataOutputStream os) throws IOException {
        // Сохраняем статус блокировки
        os.writeBoolean(locked);

        // Сохраняем количество заблокированных слотов
        os.writeInt(lockedSlots.size());

        // Сохраняем каждый слот
        for (Int2ObjectMap.Entry<ItemStack> entry : lockedSlots.int2ObjectEntrySet()) {
            // Слот index
            os.writeInt(entry.getIntKey());

            ItemStack stack = entry.getValue();
            // Флаг, что слот не пустой
            if (stack == null) {
                os.writeBoolean(false);
            } else {
                os.writeBoolean(true);

                // Сериализуем ItemStack
                os.writeInt(Item.func_150891_b(stack.func_77973_b()));
                os.writeInt(stack.field_77994_a);
                os.writeInt(stack.func_77960_j());
            }
        }
    }

    /**
     * Builds a new helper instead of updating an existing one. An item id that resolves to no Item
     * yields a null entry, which canPlace treats like an empty locked slot.
     */
    public static LockedSlotsHelper decode(DataInputStream is) throws IOException {
        LockedSlotsHelper back = new LockedSlotsHelper();

        back.locked = is.readBoolean();

        int size = is.readInt();
        for (int i = 0; i < size; i++) {
            // Slot
            int slotIndex = is.readInt();

            if (!is.readBoolean())
                back.lockedSlots.put(slotIndex, null);
            else {
                int itemId = is.readInt();
                int stackSize = is.readInt();
                int metadata = is.readInt();

                Item item = Item.func_150899_d(itemId);
                if (item == null) {
                    back.lockedSlots.put(slotIndex, null);
                } else {
                    ItemStack stack = new ItemStack(item, stackSize, metadata);
                    back.lockedSlots.put(slotIndex, stack);
                }
            }
        }

        return back;
    }

}
