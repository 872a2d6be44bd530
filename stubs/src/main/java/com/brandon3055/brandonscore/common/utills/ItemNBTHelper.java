// Stand-in for BrandonsCore's ItemNBTHelper: reads values from a stack's NBT with defaults.
package com.brandon3055.brandonscore.common.utills;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemNBTHelper {
    private static NBTTagCompound tag(ItemStack stack, String key) {
        NBTTagCompound tag = stack == null ? null : stack.func_77978_p();
        return tag != null && tag.func_74764_b(key) ? tag : null;
    }

    public static String getString(ItemStack stack, String key, String defaultValue) {
        NBTTagCompound tag = tag(stack, key);
        return tag == null ? defaultValue : tag.func_74779_i(key);
    }

    public static int getInteger(ItemStack stack, String key, int defaultValue) {
        NBTTagCompound tag = tag(stack, key);
        return tag == null ? defaultValue : tag.func_74762_e(key);
    }

    public static boolean getBoolean(ItemStack stack, String key, boolean defaultValue) {
        NBTTagCompound tag = tag(stack, key);
        return tag == null ? defaultValue : tag.func_74767_n(key);
    }
}
