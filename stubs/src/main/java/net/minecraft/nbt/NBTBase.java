// Stand-in for Minecraft's NBTBase: a tag with an id, binary write/read, copy and equality.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public byte getId() {
        return func_74732_a();
    }

    abstract void write(DataOutput out) throws IOException;

    abstract void read(DataInput in) throws IOException;

    public abstract NBTBase func_74737_b();

    public NBTBase copy() {
        return func_74737_b();
    }

    static NBTBase create(byte id) {
        return switch (id) {
            case 1 -> new NBTTagByte((byte) 0);
            case 2 -> new NBTTagShort((short) 0);
            case 3 -> new NBTTagInt(0);
            case 4 -> new NBTTagLong(0);
            case 5 -> new NBTTagFloat(0);
            case 6 -> new NBTTagDouble(0);
            case 7 -> new NBTTagByteArray(new byte[0]);
            case 8 -> new NBTTagString("");
            case 9 -> new NBTTagList();
            case 10 -> new NBTTagCompound();
            case 11 -> new NBTTagIntArray(new int[0]);
            // Unknown ids, 0 included, throw in this stub; Minecraft returns null instead, and an
            // end tag for 0.
            default -> throw new IllegalArgumentException("Bad NBT id " + id);
        };
    }

    /** Numeric tags (Byte..Double): each reads its value as any number type, cast as Java casts. */
    public abstract static class NBTPrimitive extends NBTBase {
        abstract Number value();

        public long func_150291_c() {
            return value().longValue();
        }

        public int func_150287_d() {
            return value().intValue();
        }

        public short func_150289_e() {
            return value().shortValue();
        }

        public byte func_150290_f() {
            return value().byteValue();
        }

        public double func_150286_g() {
            return value().doubleValue();
        }

        public float func_150288_h() {
            return value().floatValue();
        }

        @Override
        public boolean equals(Object o) {
            // Compares as doubles, so longs 2^53 and 2^53+1 are equal here; Minecraft's long tag
            // compares exact longs.
            return o != null && o.getClass() == getClass() && ((NBTPrimitive) o).func_150286_g() == func_150286_g();
        }

        @Override
        public int hashCode() {
            return Double.hashCode(func_150286_g());
        }
    }
}
