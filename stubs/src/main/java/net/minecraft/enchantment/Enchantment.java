// Stand-in for Minecraft's Enchantment: enchantments by effect id (silk touch and fortune are the ones named).
package net.minecraft.enchantment;

public class Enchantment {
    public static final Enchantment[] field_77331_b = new Enchantment[256];
    public static final Enchantment field_77348_q = new Enchantment(33, "untouching");
    public static final Enchantment field_77346_s = new Enchantment(35, "lootBonusDigger");

    public final int field_77352_x;
    protected String field_77350_z;

    protected Enchantment(int id, String name) {
        this.field_77352_x = id;
        this.field_77350_z = name;
        // A taken id is overwritten; Minecraft throws.
        field_77331_b[id] = this;
    }

    public String func_77320_a() {
        return "enchantment." + field_77350_z;
    }
}
