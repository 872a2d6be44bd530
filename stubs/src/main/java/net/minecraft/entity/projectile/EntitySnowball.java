// Stand-in for Minecraft's EntitySnowball: a thrown snowball.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntitySnowball extends EntityThrowable {
    public EntitySnowball(World world) {
        super(world);
    }

    public EntitySnowball(World world, EntityLivingBase thrower) {
        super(world, thrower);
    }

    /**
     * Hit entities take no damage here, unlike Minecraft.
     */
    @Override
    protected void func_70184_a(MovingObjectPosition hit) {
        if (!field_70170_p.field_72995_K) func_70106_y();
    }
}
