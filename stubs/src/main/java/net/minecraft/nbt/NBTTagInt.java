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

    public long func_150291_c() {
        return (long) data;
    }

    public int func_150287_d() {
        return (int) data;
    }

    public short func_150289_e() {
        return (short) data;
    }

    public byte func_150290_f() {
        return (byte) data;
    }

    public double func_150286_g() {
        return data;
    }

    public float func_150288_h() {
        return (float) data;
    }

    @Override
    public String toString() {
        return String.valueOf(data);
    }
}
