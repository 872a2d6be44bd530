// Stand-in for Minecraft's EntityThrowable: a thrown entity that starts at its thrower's eyes; onImpact is what a hit calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity {
    public EntityThrowable(World world) {
        super(world);
    }

    public EntityThrowable(World world, EntityLivingBase thrower) {
        super(world);
        // The throw gets no velocity here, unlike Minecraft.
        func_70012_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e(), thrower.field_70161_v,
                thrower.field_70177_z, thrower.field_70125_A);
    }

    protected abstract void func_70184_a(MovingObjectPosition hit);

    @Override protected void func_70088_a() {}
    @Override protected void func_70037_a(NBTTagCompound tag) {}
    @Override protected void func_70014_b(NBTTagCompound tag) {}
}
