// Stand-in for MineTweaker's MCDimension: wraps a Minecraft world.
package minetweaker.mc1710.world;

import minetweaker.api.world.IDimension;
import net.minecraft.world.World;

public class MCDimension implements IDimension {
    /**
     * The world is dropped here, while MineTweaker's MCDimension keeps it.
     */
    public MCDimension(World world) {
    }
}
