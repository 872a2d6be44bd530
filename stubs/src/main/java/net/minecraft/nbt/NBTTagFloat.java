// Stand-in for Minecraft's NBTTagFloat: a float tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTBase.NBTPrimitive {
    private float data;

    public NBTTagFloat(float data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 5;
    }

    void write(DataOutput out) throws IOException {
        out.writeFloat(data);
    }

    void read(DataInput in) throws IOException {
        data = in.readFloat();
    }

    public NBTBase func_74737_b() {
        return new NBTTagFloat(data);
    }

    Number value() {
        return data;
    }

    @Override
    public String toString() {
        return data + "f";
    }
}
