// Stand-in for Minecraft's NBTTagIntArray: an int array tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
    private int[] data;

    public NBTTagIntArray(int[] data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 11;
    }

    void write(DataOutput out) throws IOException {
        out.writeInt(data.length);
        for (int i : data) out.writeInt(i);
    }

    void read(DataInput in) throws IOException {
        data = new int[in.readInt()];
        for (int i = 0; i < data.length; i++) data[i] = in.readInt();
    }

    public NBTBase func_74737_b() {
        return new NBTTagIntArray(data.clone());
    }

    public int[] func_150302_c() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagIntArray a && Arrays.equals(a.data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    /**
     * Gives Arrays.toString form, such as "[1, 2]"; Minecraft's version puts a comma after each
     * value, as "[1,2,]".
     */
    @Override
    public String toString() {
        return Arrays.toString(data);
    }
}
