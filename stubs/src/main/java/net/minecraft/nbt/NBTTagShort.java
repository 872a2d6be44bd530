// Stand-in for Minecraft's NBTTagShort: a short tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTBase.NBTPrimitive {
    private short data;

    public NBTTagShort(short data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 2;
    }

    void write(DataOutput out) throws IOException {
        out.writeShort(data);
    }

    void read(DataInput in) throws IOException {
        data = in.readShort();
    }

    public NBTBase func_74737_b() {
        return new NBTTagShort(data);
    }

    Number value() {
        return data;
    }

    @Override
    public String toString() {
        return data + "s";
    }
}
