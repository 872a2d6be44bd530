// Stand-in for Botania's SparkHelper: finds the sparks within range of a position.
package vazkii.botania.api.mana.spark;

import java.util.List;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class SparkHelper {
    public static final int SPARK_SCAN_RANGE = 12;

    public static List<ISparkEntity> getSparksAround(World world, double x, double y, double z) {
        int r = SPARK_SCAN_RANGE;
        return world.func_72872_a(ISparkEntity.class, AxisAlignedBB.func_72330_a(x - r, y - r, z - r, x + r, y + r, z + r));
    }
}
