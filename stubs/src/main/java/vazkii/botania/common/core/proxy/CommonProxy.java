// Stand-in for Botania's CommonProxy: particle effects are no-ops.
package vazkii.botania.common.core.proxy;

import net.minecraft.world.World;

public class CommonProxy {
    public void wispFX(World world, double x, double y, double z, float r, float g, float b, float size, float motionx, float motiony, float motionz) {
    }
}
