// Stand-in for MineTweaker's MCDimension: wraps a Minecraft world.
package minetweaker.mc1710.world;

import minetweaker.api.world.IDimension;
import net.minecraft.world.World;

public class MCDimension implements IDimension {
    private final World world;

    public MCDimension(World world) {
        this.world = world;
    }

    @Override
    public int getDimension() {
        return world.field_73011_w.field_76574_g;
    }
}
