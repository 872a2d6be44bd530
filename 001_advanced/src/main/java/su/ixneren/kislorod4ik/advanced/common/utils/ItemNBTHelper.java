package su.ixneren.kislorod4ik.advanced.common.utils;

import lombok.experimental.UtilityClass;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Reads and writes values in an item stack's NBT tag, creating the tag when needed.
 */
@UtilityClass
public class ItemNBTHelper {

    /**
     * The stack's tag, set on the stack first when it has none.
     */
    public NBTTagCompound getOrCreateNbtData(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) {
            nbt = new NBTTagCompound();
            // The new tag is attached to the stack, so writes to it are kept.
            stack.func_77982_d(nbt);
        }
        return nbt;
    }

    /**
     * The stored int, or def when the stack has no tag or no such key.
     */
    public int getInteger(ItemStack stack, String key, int def) {
        NBTTagCompound nbt = stack.func_77978_p();
        // The key check lets a stored 0 differ from a missing key.
        return nbt != null && nbt.func_74764_b(key) ? nbt.func_74762_e(key) : def;
    }
}
