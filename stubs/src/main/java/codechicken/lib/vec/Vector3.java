// Stand-in for CodeChickenLib's Vector3: a mutable 3D vector.
package codechicken.lib.vec;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;

public class Vector3 {
    public double x, y, z;

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Uses the raw entity position in this stub, unlike CodeChickenLib, which moves y to the
     * middle of the entity's height.
     */
    public static Vector3 fromEntityCenter(Entity e) {
        return new Vector3(e.field_70165_t, e.field_70163_u, e.field_70161_v);
    }

    public static Vector3 fromTileEntityCenter(TileEntity e) {
        return new Vector3(e.field_145851_c + 0.5, e.field_145848_d + 0.5, e.field_145849_e + 0.5);
    }

    public Vector3 add(double dx, double dy, double dz) {
        x += dx;
        y += dy;
        z += dz;
        return this;
    }

    public Vector3 sub(Vector3 v) {
        x -= v.x;
        y -= v.y;
        z -= v.z;
        return this;
    }

    public Vector3 multiply(double f) {
        x *= f;
        y *= f;
        z *= f;
        return this;
    }
}
