// Stand-in for Minecraft's NBTTagDouble: a double tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTBase.NBTPrimitive {
    private double data;

    public NBTTagDouble(double data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 6;
    }

    void write(DataOutput out) throws IOException {
        out.writeDouble(data);
    }

    void read(DataInput in) throws IOException {
        data = in.readDouble();
    }

    public NBTBase func_74737_b() {
        return new NBTTagDouble(data);
    }

    Number value() {
        return data;
    }

    @Override
    public String toString() {
        return data + "d";
    }
}
