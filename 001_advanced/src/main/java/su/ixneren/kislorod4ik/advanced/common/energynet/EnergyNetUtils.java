/*
 * Builds the bounding box of the 16-by-16 chunk column that holds a network tile. Coordinates are
 * relative to the tile's own position, and each horizontal side can be pulled in by size.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

import lombok.experimental.UtilityClass;

import net.minecraft.util.AxisAlignedBB;

import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileBaseNetEnergy;

@UtilityClass
public class EnergyNetUtils {

    public static AxisAlignedBB getAxisAlignedBB(TileBaseNetEnergy tile) {
        return getAxisAlignedBB(tile, 0D);
    }

    public static AxisAlignedBB getAxisAlignedBB(TileBaseNetEnergy tile, double size) {
        int r = 0;
        // Gives the offset from the tile to its chunk's west edge. For x 37 it is (37 >> 4) * 16 -
        // 37 = 32 - 37 = -5. The arithmetic shift also handles negatives: x -3 gives -16 + 3 =
        // -13.
        double x = (tile.field_145851_c >> 4) * 16 - tile.field_145851_c;
        double z = (tile.field_145849_e >> 4) * 16 - tile.field_145849_e;
        // With r fixed at 0 the box spans exactly one chunk. A minY of -y puts the bottom at world
        // height 0, measured from the tile.
        return AxisAlignedBB.func_72330_a(
            x - r * 16 + size,
            -tile.field_145848_d,
            z - r * 16 + size,
            x + (r + 1) * 16 - size,
            255,
            z + (r + 1) * 16 - size);
    }
}
