// Stand-in for AE2's WorldCoord: a mutable block position.
package appeng.api.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class WorldCoord {
    public int x;
    public int y;
    public int z;

    public WorldCoord(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public WorldCoord(TileEntity te) {
        this(te.field_145851_c, te.field_145848_d, te.field_145849_e);
    }

    public WorldCoord add(ForgeDirection dir, int length) {
        x += dir.offsetX * length;
        y += dir.offsetY * length;
        z += dir.offsetZ * length;
        return this;
    }

    public static int getTaxicabDistance(WorldCoord a, WorldCoord b) {
        return Math.abs(a.x - b.x) + Math.abs(a.y - b.y) + Math.abs(a.z - b.z);
    }

    public WorldCoord copy() {
        return new WorldCoord(x, y, z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WorldCoord c && c.x == x && c.y == y && c.z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return "x=" + x + ", y=" + y + ", z=" + z;
    }
}
