/*
 * Collects unrelated helpers, made static by Lombok's @UtilityClass. They cover lenient parsing of
 * ints, UUIDs and JSON coordinate strings that fall back to defaults instead of throwing, and
 * bounds-checked array and list lookups. Others handle NBT tag access with default suppliers,
 * reflective tile construction, and spawning a stack as a dropped item beside a tile entity. The
 * helpers share no state.
 */
package su.ixneren.kislorod4ik.advanced.common.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

import lombok.experimental.UtilityClass;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

@UtilityClass
public class MiscUtils {

    /**
     * Unchecked cast: a wrong type is not detected here but where the result is assigned or used.
     */
    public <T> T cast(Object obj) {
        return (T) obj;
    }

    /**
     * Counts null elements; a null array throws NullPointerException.
     */
    public int amountNullElems(Object[] array) {
        int i = 0;
        for (int j = 0; j < array.length; j++)
            if (array[j] == null) i++;

        return i;
    }

    // разбирает координаты из json-строки "x,y,z" и передаёт массив в consumer
    public void parseCordFromJson(JsonElement elem, Consumer<int[]> consumer) {
        if (elem instanceof JsonPrimitive) {
            if (((JsonPrimitive) elem).isString()) {
                // Non-primitive or non-string input never reaches the consumer. Each part is
                // parsed on its own with no trimming, and bad parts become 0, so "1, 2,3" gives
                // [1, 0, 3]. String.split drops trailing empty parts, so "," yields no parts and
                // returns early, while "" yields one empty part and passes [0].
                String[] args = elem.getAsString().split(",");
                if (args.length == 0) return;
                int[] array = new int[args.length];
                for (int i = 0; i < array.length; i++) {
                    array[i] = parseInt(args[i], 0);
                }
                consumer.accept(array);
            }
        }
    }

    /**
     * Returns default_ for null, empty or unparsable text, including numbers outside the int
     * range.
     */
    public int parseInt(String value, int default_) {
        if (value == null || value.isEmpty())
            return default_;
        try {
            return Integer.parseInt(value);
        } catch (Throwable t) {
            return default_;
        }
    }

    /**
     * Null on null, empty or malformed input.
     */
    public UUID parseUUID(String value) {
        if (value == null || value.isEmpty())
            return null;
        try {
            return UUID.fromString(value);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * The supplier is used only for malformed text; null or empty input still returns null without
     * calling it.
     */
    public UUID parseUUID(String value, Supplier<UUID> default_) {
        if (value == null || value.isEmpty())
            return null;
        try {
            return UUID.fromString(value);
        } catch (Throwable t) {
            return default_.get();
        }
    }

    /**
     * The supplier is called only when func_150297_b(key, 10) is false.
     */
    public NBTTagCompound getTagCompound(NBTTagCompound tag, String key, Supplier<NBTTagCompound> default_) {
        return tag.func_150297_b(key, 10) ? tag.func_74775_l(key) : default_.get();
    }

    /**
     * When func_77942_o is false, the supplier's tag is attached to the stack with func_77982_d
     * before being returned, so the supplier runs only in that case.
     */
    public NBTTagCompound getStackCompound(ItemStack stack, Supplier<NBTTagCompound> default_) {
        if (stack.func_77942_o()) return stack.func_77978_p();
        NBTTagCompound tag = default_.get();
        stack.func_77982_d(tag);
        return tag;
    }

    /**
     * Matches on hashCode alone, not equals, so an unequal object with an equal hash counts as a
     * match. Returns the first such element in iteration order, or null when obj is null or
     * nothing matches.
     */
    public <V>  V findWithHash(Collection<V> arr, V obj) {
        if (obj == null) return null;
        for (V val : arr)
            if (val != null && obj.hashCode() == val.hashCode()) return val;
        return null;
    }

    /**
     * Each overload returns default_ for any index outside 0..length-1 instead of throwing; arr
     * itself must be non-null.
     */
    public <T> T getArrayElement(List<T> arr, int index, T default_) {
        if (index >= 0 && index < arr.size())
            return arr.get(index);
        return default_;
    }

    public <T> T getArrayElement(T[] arr, int index, T default_) {
        if (index >= 0 && index < arr.length)
            return arr[index];
        return default_;
    }

    public int getArrayElement(int[] arr, int index, int default_) {
        if (index >= 0 && index < arr.length)
            return arr[index];
        return default_;
    }

    public short getArrayElement(short[] arr, int index, short default_) {
        if (index >= 0 && index < arr.length)
            return arr[index];
        return default_;
    }

    public byte getArrayElement(byte[] arr, int index, byte default_) {
        if (index >= 0 && index < arr.length)
            return arr[index];
        return default_;
    }

    public char getArrayElement(char[] arr, int index, char default_) {
        if (index >= 0 && index < arr.length)
            return arr[index];
        return default_;
    }

    public long getArrayElement(long[] arr, int index, long default_) {
        if (index >= 0 && index < arr.length)
            return arr[index];
        return default_;
    }

    public float getArrayElement(float[] arr, int index, float default_) {
        if (index >= 0 && index < arr.length)
            return arr[index];
        return default_;
    }

    public double getArrayElement(double[] arr, int index, double default_) {
        if (index >= 0 && index < arr.length)
            return arr[index];
        return default_;
    }

    /**
     * True for a zero-length array as well as for one holding only nulls.
     */
    public  boolean isEmpty(Object[] arr) {
        for (Object o : arr)
            if (o != null) return false;
        return true;
    }


    /**
     * Adds amount stacks built with third constructor argument 0..amount-1, so amount 3 gives 0, 1
     * and 2. An amount of 0 or less adds nothing.
     */
    public void getSubItems(Item item, int amount, List<Object> items) {
        for (int j = 0; j < amount; j++) {
            ItemStack stack = new ItemStack(item, 1, j);
            items.add(stack);
        }
    }

    /**
     * getConstructor finds only a public no-argument constructor; any failure is rethrown as an
     * unchecked RuntimeException.
     */
    public <T extends TileEntity> Constructor<T> getTileEmptyConstructor(Class<T> clazz) {
        try {
            return clazz.getConstructor();
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * Construction errors are printed rather than thrown, and null is returned, so callers must
     * handle null.
     */
    public <T extends TileEntity> T createTile(Constructor<T> constructor) {
        if (constructor != null) {
            try {
                return constructor.newInstance();
            } catch (Throwable thrw) {
                System.out.println("Error create tile");
                thrw.printStackTrace();
            }
        } else {
            System.out.println("Error create tile [constructor = null]");
        }
        return null;
    }

    /**
     * Does nothing for a null stack, for one whose field_77994_a is not above zero, or when
     * world.field_72995_K is true.
     */
    public void dropItem(TileEntity tileentity, ItemStack item) {
        if ((item == null) || (item.field_77994_a <= 0))
            return;

        World world = tileentity.func_145831_w();
        if (world.field_72995_K)
            return;

        // Each offset lies in [0.1, 0.9), keeping the spawn point inside the tile's block.
        float rx = world.field_73012_v.nextFloat() * 0.8F + 0.1F;
        float ry = world.field_73012_v.nextFloat() * 0.8F + 0.1F;
        float rz = world.field_73012_v.nextFloat() * 0.8F + 0.1F;

        EntityItem entityItem = new EntityItem(
                world,
                tileentity.field_145851_c + rx,
                tileentity.field_145848_d + ry,
                tileentity.field_145849_e + rz,
                new ItemStack(item.field_151002_e, item.field_77994_a, item.func_77960_j())
        );
        // The entity's stack is built fresh from the item, field_77994_a and func_77960_j; tag
        // data is added here as func_74737_b of the source tag.
        if (item.func_77942_o())
            entityItem.func_92059_d().func_77982_d((NBTTagCompound) item.func_77978_p().func_74737_b());

        // Each velocity component is Gaussian noise scaled by 0.05; the second component also gets
        // +0.2.
        float factor = 0.05F;
        entityItem.field_70159_w = world.field_73012_v.nextGaussian() * factor;
        entityItem.field_70181_x = world.field_73012_v.nextGaussian() * factor + 0.2f;
        entityItem.field_70179_y = world.field_73012_v.nextGaussian() * factor;

        world.func_72838_d(entityItem);
        // Zeroes the caller's stack after spawning, so a repeated call with the same stack hits
        // the early return.
        item.field_77994_a = 0;
    }

    /**
     * Caps only at the top, so 3e10 gives 2147483647. Below that, the cast truncates toward zero,
     * values under Integer.MIN_VALUE give Integer.MIN_VALUE, and NaN gives 0.
     */
    public int cropDouble(double value) {
        return (int) Math.min(Integer.MAX_VALUE, value);
    }

}
