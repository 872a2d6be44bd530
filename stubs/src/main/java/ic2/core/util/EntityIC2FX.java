// Stand-in for IC2's EntityIC2FX: a coloured particle (client effect; no behaviour here).
package ic2.core.util;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

public class EntityIC2FX extends EntityFX {
    public EntityIC2FX(World world, double x, double y, double z, int maxAge, double[] velocity, float[] colour) {
        super(world, x, y, z);
    }
}
