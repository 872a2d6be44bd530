// Stand-in for Minecraft's NBTTagList: an ordered list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    public List<NBTBase> field_74747_a = new ArrayList<>();
    private byte tagType = 0;

    public byte func_74732_a() {
        return 9;
    }

    void write(DataOutput out) throws IOException {
        // This stub writes the stored tagType; Minecraft first resets it to the first element's
        // id, so elements added straight to the public list are typed correctly there.
        out.writeByte(field_74747_a.isEmpty() ? 0 : tagType);
        out.writeInt(field_74747_a.size());
        for (NBTBase t : field_74747_a) t.write(out);
    }

    void read(DataInput in) throws IOException {
        tagType = in.readByte();
        int n = in.readInt();
        field_74747_a = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            NBTBase t = create(tagType);
            t.read(in);
            field_74747_a.add(t);
        }
    }

    public void func_74742_a(NBTBase tag) {
        // In this stub a tag of the wrong type is dropped silently; Minecraft also drops it but
        // prints a warning.
        if (tagType == 0) tagType = tag.func_74732_a();
        else if (tagType != tag.func_74732_a()) return;
        field_74747_a.add(tag);
    }

    public void appendTag(NBTBase tag) {
        func_74742_a(tag);
    }

    /**
     * In this stub there is no type check and a bad index throws; Minecraft checks the type and
     * only prints a warning for an out-of-range index.
     */
    public void func_150304_a(int i, NBTBase tag) {
        field_74747_a.set(i, tag);
    }

    public NBTBase func_74744_a(int i) {
        return field_74747_a.remove(i);
    }

    public int func_74745_c() {
        return field_74747_a.size();
    }

    public int tagCount() {
        return func_74745_c();
    }

    public int func_150303_d() {
        return tagType;
    }

    public NBTTagCompound func_150305_b(int i) {
        return i >= 0 && i < field_74747_a.size() && field_74747_a.get(i) instanceof NBTTagCompound c ? c : new NBTTagCompound();
    }

    public NBTTagCompound getCompoundTagAt(int i) {
        return func_150305_b(i);
    }

    public int[] func_150306_c(int i) {
        return i >= 0 && i < field_74747_a.size() && field_74747_a.get(i) instanceof NBTTagIntArray a ? a.func_150302_c() : new int[0];
    }

    public double func_150309_d(int i) {
        return i >= 0 && i < field_74747_a.size() && field_74747_a.get(i) instanceof NBTTagDouble d ? d.func_150286_g() : 0;
    }

    public float func_150308_e(int i) {
        return i >= 0 && i < field_74747_a.size() && field_74747_a.get(i) instanceof NBTTagFloat f ? f.func_150288_h() : 0;
    }

    public String func_150307_f(int i) {
        if (i < 0 || i >= field_74747_a.size()) return "";
        NBTBase t = field_74747_a.get(i);
        return t instanceof NBTTagString s ? s.func_150285_a_() : t.toString();
    }

    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase t : field_74747_a) copy.field_74747_a.add(t.func_74737_b());
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList l && l.field_74747_a.equals(field_74747_a);
    }

    @Override
    public int hashCode() {
        return field_74747_a.hashCode();
    }

    @Override
    public String toString() {
        return field_74747_a.toString();
    }
}
