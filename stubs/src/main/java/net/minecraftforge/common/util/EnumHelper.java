// Stand-in for Forge's EnumHelper: adds a new constant to an enum at run time (here: a tool material by name).
package net.minecraftforge.common.util;

import java.lang.reflect.Field;

import net.minecraft.item.Item;
import sun.misc.Unsafe;

public final class EnumHelper {
    private EnumHelper() {}

    public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
        // The numbers are ignored and values() never gains the new constant, unlike Forge, which
        // builds the constant from them and adds it.
        return addEnum(Item.ToolMaterial.class, name);
    }

    private static <T extends Enum<T>> T addEnum(Class<T> type, String name) {
        try {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Unsafe unsafe = (Unsafe) f.get(null);
            T value = type.cast(unsafe.allocateInstance(type));
            unsafe.putObject(value, unsafe.objectFieldOffset(Enum.class.getDeclaredField("name")), name);
            unsafe.putInt(value, unsafe.objectFieldOffset(Enum.class.getDeclaredField("ordinal")), type.getEnumConstants().length);
            return value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot add " + name + " to " + type.getName(), e);
        }
    }
}
