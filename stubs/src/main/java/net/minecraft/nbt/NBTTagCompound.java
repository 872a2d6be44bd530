// Stand-in for Minecraft's NBTTagCompound: named tags with typed getters/setters, copy and equality.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    /**
     * Keys keep insertion order in this stub, so write and toString follow it; Minecraft stores
     * tags in a HashMap, whose order is not defined.
     */
    private Map<String, NBTBase> tagMap = new LinkedHashMap<>();

    public byte func_74732_a() {
        return 10;
    }

    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    /**
     * No nesting or size limit applies in this stub; Minecraft's read takes a depth and an
     * NBTSizeTracker, and throws once nesting passes 512.
     */
    void read(DataInput in) throws IOException {
        tagMap = new LinkedHashMap<>();
        byte id;
        while ((id = in.readByte()) != 0) {
            String key = in.readUTF();
            NBTBase t = create(id);
            t.read(in);
            tagMap.put(key, t);
        }
    }

    public Set<String> func_150296_c() {
        return tagMap.keySet();
    }

    public void func_74782_a(String key, NBTBase value) {
        tagMap.put(key, value);
    }

    public void func_74774_a(String key, byte v) {
        tagMap.put(key, new NBTTagByte(v));
    }

    public void func_74777_a(String key, short v) {
        tagMap.put(key, new NBTTagShort(v));
    }

    public void func_74768_a(String key, int v) {
        tagMap.put(key, new NBTTagInt(v));
    }

    public void func_74772_a(String key, long v) {
        tagMap.put(key, new NBTTagLong(v));
    }

    public void func_74776_a(String key, float v) {
        tagMap.put(key, new NBTTagFloat(v));
    }

    public void func_74780_a(String key, double v) {
        tagMap.put(key, new NBTTagDouble(v));
    }

    public void func_74778_a(String key, String v) {
        tagMap.put(key, new NBTTagString(v));
    }

    public void func_74773_a(String key, byte[] v) {
        tagMap.put(key, new NBTTagByteArray(v));
    }

    public void func_74783_a(String key, int[] v) {
        tagMap.put(key, new NBTTagIntArray(v));
    }

    public void func_74757_a(String key, boolean v) {
        func_74774_a(key, (byte) (v ? 1 : 0));
    }

    public NBTBase func_74781_a(String key) {
        return tagMap.get(key);
    }

    public byte func_150299_b(String key) {
        NBTBase t = tagMap.get(key);
        return t == null ? 0 : t.func_74732_a();
    }

    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    public boolean hasKey(String key) {
        return func_74764_b(key);
    }

    /** hasKey with a type; 99 means any number. */
    public boolean func_150297_b(String key, int type) {
        byte id = func_150299_b(key);
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    private NBTPrimitive num(String key) {
        return tagMap.get(key) instanceof NBTPrimitive p ? p : null;
    }

    public byte func_74771_c(String key) {
        NBTPrimitive p = num(key);
        return p == null ? 0 : p.func_150290_f();
    }

    public short func_74765_d(String key) {
        NBTPrimitive p = num(key);
        return p == null ? 0 : p.func_150289_e();
    }

    public int func_74762_e(String key) {
        NBTPrimitive p = num(key);
        return p == null ? 0 : p.func_150287_d();
    }

    public int getInteger(String key) {
        return func_74762_e(key);
    }

    public long func_74763_f(String key) {
        NBTPrimitive p = num(key);
        return p == null ? 0 : p.func_150291_c();
    }

    public float func_74760_g(String key) {
        NBTPrimitive p = num(key);
        return p == null ? 0 : p.func_150288_h();
    }

    public double func_74769_h(String key) {
        NBTPrimitive p = num(key);
        return p == null ? 0 : p.func_150286_g();
    }

    public String func_74779_i(String key) {
        return tagMap.get(key) instanceof NBTTagString s ? s.func_150285_a_() : "";
    }

    public String getString(String key) {
        return func_74779_i(key);
    }

    public byte[] func_74770_j(String key) {
        return tagMap.get(key) instanceof NBTTagByteArray a ? a.func_150292_c() : new byte[0];
    }

    public int[] func_74759_k(String key) {
        return tagMap.get(key) instanceof NBTTagIntArray a ? a.func_150302_c() : new int[0];
    }

    public NBTTagCompound func_74775_l(String key) {
        return tagMap.get(key) instanceof NBTTagCompound c ? c : new NBTTagCompound();
    }

    public NBTTagCompound getCompoundTag(String key) {
        return func_74775_l(key);
    }

    public NBTTagList func_150295_c(String key, int type) {
        if (tagMap.get(key) instanceof NBTTagList l && (l.func_74745_c() == 0 || l.func_150303_d() == type)) return l;
        return new NBTTagList();
    }

    public NBTTagList getTagList(String key, int type) {
        return func_150295_c(key, type);
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public boolean getBoolean(String key) {
        return func_74767_n(key);
    }

    public void func_82580_o(String key) {
        tagMap.remove(key);
    }

    public void removeTag(String key) {
        func_82580_o(key);
    }

    public boolean func_82582_d() {
        return tagMap.isEmpty();
    }

    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound c && c.tagMap.equals(tagMap);
    }

    @Override
    public int hashCode() {
        return tagMap.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
