// Stand-in for Minecraft's Explosion: where and how big an explosion is, and who caused it.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Explosion {
    public double field_77284_b;
    public double field_77285_c;
    public double field_77282_d;
    public Entity field_77283_e;
    public float field_77280_f;
    public boolean field_77286_a;
    public boolean field_82755_b = true;

    public Explosion(World world, Entity source, double x, double y, double z, float size) {
        field_77283_e = source;
        field_77284_b = x;
        field_77285_c = y;
        field_77282_d = z;
        field_77280_f = size;
    }
}
