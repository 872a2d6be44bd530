// Stand-in for Minecraft's NBTTagLong: a long tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTBase.NBTPrimitive {
    private long data;

    public NBTTagLong(long data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 4;
    }

    void write(DataOutput out) throws IOException {
        out.writeLong(data);
    }

    void read(DataInput in) throws IOException {
        data = in.readLong();
    }

    public NBTBase func_74737_b() {
        return new NBTTagLong(data);
    }

    Number value() {
        return data;
    }

    @Override
    public String toString() {
        return data + "L";
    }
}
