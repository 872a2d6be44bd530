// Stand-in for Minecraft's Potion: potion types by id, each with its bad-effect flag.
package net.minecraft.potion;

public class Potion {
    public static final Potion[] field_76425_a = new Potion[32];
    public static final Potion field_76421_d = new Potion(2, true, 5926017);
    public static final Potion field_76431_k = new Potion(9, true, 5578058);

    public final int field_76415_H;
    private final boolean field_76418_K;

    protected Potion(int id, boolean isBadEffect, int liquidColor) {
        this.field_76415_H = id;
        this.field_76418_K = isBadEffect;
        field_76425_a[id] = this;
    }

    public int func_76396_c() { return field_76415_H; }
}
