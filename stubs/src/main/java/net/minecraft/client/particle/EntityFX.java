// Stand-in for Minecraft's EntityFX: a client particle entity.
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFX extends Entity {
    public EntityFX(World world, double x, double y, double z) {
        // Ignores x, y, z; Minecraft's EntityFX sets its position.
        super(world);
    }

    @Override protected void func_70088_a() {}
    @Override protected void func_70037_a(net.minecraft.nbt.NBTTagCompound tag) {}
    @Override protected void func_70014_b(net.minecraft.nbt.NBTTagCompound tag) {}
}
