/*
 * Saves and restores one NBT-annotated field of a tile entity to and from an NBTTagCompound
 * through reflection. The constructor takes the tag key from the field's NBT annotation and caches
 * the field's declared type. writeToNBT and readFromNBT then branch on that type with matching
 * encodings, so what one writes the other can read back. All field access goes through getValue
 * and setValue. FluidTank and FluidTankGroup fields are loaded into the object the field already
 * holds, so that object must exist before reading.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.tiles;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import lombok.SneakyThrows;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.ar1ls.tcaddon.common.objects.common.multipart.BlockWithMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.component.fluid.tank.FluidTankGroup;
import su.ixneren.kislorod4ik.advanced.common.utils.PrimitiveUtils;

public class ToNBTField {


    /**
     * The tag key comes from the annotation rather than the Java field name, so renaming the field
     * keeps old saves readable as long as the annotation value stays the same.
     */
    public ToNBTField(Field field) {
        this.field = field;
        name = field.getAnnotation(NBT.class).value();
        type = field.getType();
        if(!allowed.contains(type) && !type.isEnum() && type.isArray()) {
            throw new RuntimeException("Недопустимый тип данных: "+type.getName()+" в @NBT["+field.getName()+"]");
        }
    }
    /**
     * Filled by the static block below; the constructor consults it during its type check.
     */
    private static final Set<Class<?>> allowed = new HashSet<>();



    public final Field field;

    /**
     * Key under which this field's value is written and read in the compound.
     */
    public final String name;
    public final Class<?> type;

    /**
     * Writes nothing when the field is null, so a later read finds the key missing and gets the
     * tag's default for that type.
     */
    public void writeToNBT(TileEntity instance, NBTTagCompound tag) {
        Object value = getValue(instance);
        if(value == null) return;
        // Field.get returns primitives boxed, so the runtime class goes through PrimitiveUtils
        // before it is compared with a primitive declared type such as int.
        Class<?> valueClass = PrimitiveUtils.processCastBoxedPrimitivesToPrimitives(value.getClass());
        if(!type.isAssignableFrom(valueClass)) {
            throw new RuntimeException(String.format("Недопустимый тип данных при сохранении %s. Получено: %s, ожидается: %s", name, value.getClass(), type));
        }
        // The branch order must match readFromNBT; a type handled in one method but not the other
        // would be saved and then silently ignored on load, or the reverse.
        if(type.equals(boolean.class)) tag.func_74757_a(name, (boolean) value);
        else if(type.equals(byte.class)) tag.func_74774_a(name, (byte) value);
        else if(type.equals(short.class)) tag.func_74777_a(name, (short) value);
        else if(type.equals(int.class)) tag.func_74768_a(name, (int) value);
        else if(type.equals(long.class)) tag.func_74772_a(name, (long) value);
        else if(type.equals(float.class)) tag.func_74776_a(name, (float) value);
        else if(type.equals(double.class)) tag.func_74780_a(name, (double) value);
        else if(type.equals(String.class)) tag.func_74778_a(name, (String) value);
        else if(type.equals(byte[].class)) tag.func_74773_a(name, (byte[]) value);
        else if(type.equals(int[].class)) tag.func_74783_a(name, (int[]) value);
        else if(type.equals(long[].class)) {
            // Stored as a list of long tags, one per element, so an array of three longs becomes a
            // three-entry list.
            NBTTagList nbtTagList = new NBTTagList();
            for(long l : (long[]) value) {
                nbtTagList.func_74742_a(new NBTTagLong(l));
            }
            tag.func_74782_a(name, nbtTagList);
        } else if(type.equals(UUID.class)) tag.func_74778_a(name, value.toString());
        else if(type.equals(ItemStack.class)) tag.func_74782_a(name, ((ItemStack) value).func_77955_b(new NBTTagCompound()));
        else if(type.equals(FluidStack.class)) tag.func_74782_a(name, ((FluidStack) value).writeToNBT(new NBTTagCompound()));
        else if(type.equals(FluidTank.class)) tag.func_74782_a(name, ((FluidTank) value).writeToNBT(new NBTTagCompound()));
        else if(type.equals(Fluid.class)) tag.func_74778_a(name, ((Fluid)value).getName());
        else if(type.equals(BlockWithMeta.class)) tag.func_74783_a(name, new int[] {Block.func_149682_b(((BlockWithMeta) value).block), ((BlockWithMeta) value).meta});
        else if(type.isEnum()) {
            // Only the constant's name is stored, not its ordinal, so reordering the enum's
            // constants keeps saved values valid.
            Enum<?> enumValue = (Enum<?>)value;
            tag.func_74778_a(name, enumValue.name());
        } else if(type.equals(FluidTankGroup.class)) {
            // FluidTankGroup serializes itself into a fresh sub-compound through its own toNBT.
            tag.func_74782_a(name, ((FluidTankGroup) value).toNBT(new NBTTagCompound()));
        }
    }

    /**
     * Each branch reads the same key and encoding that writeToNBT produced for the type.
     */
    public void readFromNBT(TileEntity instance, NBTTagCompound tag) {
        if(type.equals(boolean.class)) setValue(instance, tag.func_74767_n(name));
        else if(type.equals(byte.class)) setValue(instance, tag.func_74771_c(name));
        else if(type.equals(short.class)) setValue(instance, tag.func_74765_d(name));
        else if(type.equals(int.class)) setValue(instance, tag.func_74762_e(name));
        else if(type.equals(long.class)) setValue(instance, tag.func_74763_f(name));
        else if(type.equals(float.class)) setValue(instance, tag.func_74760_g(name));
        else if(type.equals(double.class)) setValue(instance, tag.func_74769_h(name));
        else if(type.equals(String.class)) setValue(instance, tag.func_74779_i(name));
        else if(type.equals(byte[].class)) setValue(instance, tag.func_74770_j(name));
        else if(type.equals(int[].class)) setValue(instance, tag.func_74759_k(name));
        else if(type.equals(long[].class)) {
            // The 4 is the NBT type id of long tags, so only long entries under this key are
            // returned.
            NBTTagList nbtTagList = tag.func_150295_c(name, 4);
            long[] array = new long[nbtTagList.func_74745_c()];
            for(int i = 0; i < array.length; i++) {
                array[i] = ((NBTTagLong)nbtTagList.field_74747_a.get(i)).func_150291_c();
            }
            setValue(instance, array);
        } else if(type.equals(UUID.class)) setValue(instance, UUID.fromString(tag.func_74779_i(name)));
        else if(type.equals(ItemStack.class)) setValue(instance, ItemStack.func_77949_a(tag.func_74775_l(name)));
        else if(type.equals(FluidStack.class)) setValue(instance, FluidStack.loadFluidStackFromNBT(tag.func_74775_l(name)));
        else if(type.equals(FluidTank.class)) {
            // Reads into the tank already held by the field instead of creating a new one, which
            // keeps the tank's existing setup.
            FluidTank fluidTank = getValue(instance);
            fluidTank.readFromNBT(tag.func_74775_l(name));
        }else if(type.equals(Fluid.class)) {
            // The local name holds the fluid's registry name, while this.name is the tag key; the
            // registry lookup resolves it back to a Fluid.
            String name = tag.func_74779_i(this.name);
            setValue(instance, FluidRegistry.getFluid(name));
        } else if(type.equals(BlockWithMeta.class)) {
            int[] blockWithMeta = tag.func_74759_k(name);
            // Expects the two-element array written above, block id then meta; any other length,
            // such as the empty array returned for a missing key, sets the field to null.
            setValue(instance, blockWithMeta.length == 2 ? new BlockWithMeta(Block.func_149729_e(blockWithMeta[0]), blockWithMeta[1]) : null);
        }
        else if(type.isEnum()) {
            Class<? extends Enum<?>> enumClass = (Class<? extends Enum<?>>) type;
            String enumValueName = tag.func_74779_i(this.name);
            // Matching ignores case; when no constant matches, the method returns without setting
            // the field, so it keeps its previous value.
            for (Enum<?> constant : enumClass.getEnumConstants()) {
                if(constant.name().equalsIgnoreCase(enumValueName)) {
                    setValue(instance, constant);
                    return;
                }
            }
        }
        else if(type.equals(FluidTankGroup.class)) {
            // Like the FluidTank branch, loads into the existing group held by the field.
            FluidTankGroup fluidTankGroup = getValue(instance);
            fluidTankGroup.readFromNBT(tag.func_74775_l(name));
        }
    }

    static {
        // Every type listed here has a branch in both writeToNBT and readFromNBT.
        allowed.add(boolean.class);
        allowed.add(byte.class);
        allowed.add(short.class);
        allowed.add(int.class);
        allowed.add(long.class);
        allowed.add(float.class);
        allowed.add(double.class);
        allowed.add(String.class);
        allowed.add(byte[].class);
        allowed.add(int[].class);
        allowed.add(long[].class);
        allowed.add(UUID.class);
        allowed.add(ItemStack.class);
        allowed.add(FluidStack.class);
        allowed.add(FluidTank.class);
        allowed.add(Fluid.class);
        allowed.add(BlockWithMeta.class);
        allowed.add(FluidTankGroup.class);
    }

    /**
     * SneakyThrows lets IllegalAccessException leave the method unchecked, so callers need no try
     * block.
     */
    @SneakyThrows
    public void setValue(TileEntity instance, Object obj) {
        field.set(instance, obj);
    }

    @SneakyThrows
    public <T> T getValue(TileEntity instance) {
        // The unchecked cast takes T from the call site, as in the FluidTank branch of
        // readFromNBT; a wrong target type fails there with ClassCastException.
        return (T) field.get(instance);
    }
}
