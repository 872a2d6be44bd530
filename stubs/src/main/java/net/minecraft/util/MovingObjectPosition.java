// Stand-in for Minecraft's MovingObjectPosition: what a ray hit (block side or entity).
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public enum MovingObjectType { MISS, BLOCK, ENTITY }

    public MovingObjectType field_72313_a;
    public int field_72311_b;
    public int field_72312_c;
    public int field_72309_d;
    public int field_72310_e;
    public Entity field_72308_g;

    /**
     * The hit vector is ignored; Minecraft stores it in the result.
     */
    public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit) {
        field_72313_a = MovingObjectType.BLOCK;
        field_72311_b = x;
        field_72312_c = y;
        field_72309_d = z;
        field_72310_e = side;
    }

    public MovingObjectPosition(Entity entity) {
        field_72313_a = MovingObjectType.ENTITY;
        field_72308_g = entity;
    }
}
