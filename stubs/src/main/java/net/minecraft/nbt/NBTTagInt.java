// Stand-in for Minecraft's NBTTagInt: a int tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTBase.NBTPrimitive {
    private int data;

    public NBTTagInt(int data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 3;
    }

    void write(DataOutput out) throws IOException {
        out.writeInt(data);
    }

    void read(DataInput in) throws IOException {
        data = in.readInt();
    }

    public NBTBase func_74737_b() {
        return new NBTTagInt(data);
    }

    Number value() {
        return data;
    }

    @Override
    public String toString() {
        return String.valueOf(data);
    }
}
