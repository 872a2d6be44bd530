// Stand-in for AE2's DimensionalCoord: a block position in a world.
package appeng.api.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class DimensionalCoord extends WorldCoord {
    private final World world;
    private final int dimId;

    public DimensionalCoord(TileEntity te) {
        super(te);
        this.world = te.func_145831_w();
        // The dimension is always 0 here, whereas AE2 reads it from the tile's world provider.
        this.dimId = 0;
    }

    public DimensionalCoord(int x, int y, int z, int dimId) {
        super(x, y, z);
        this.world = null;
        this.dimId = dimId;
    }

    public int getDimension() {
        return dimId;
    }

    public World getWorld() {
        return world;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DimensionalCoord c && c.world == world && c.dimId == dimId && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
