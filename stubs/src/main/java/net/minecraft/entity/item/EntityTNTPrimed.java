// Stand-in for Minecraft's EntityTNTPrimed: lit TNT with its fuse and the entity that lit it.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityTNTPrimed extends Entity {
    public int field_70516_a;
    private final EntityLivingBase placedBy;

    /**
     * Unlike Minecraft, this stub gives no initial upward or random push.
     */
    public EntityTNTPrimed(World world, double x, double y, double z, EntityLivingBase placedBy) {
        super(world);
        func_70107_b(x, y, z);
        this.field_70516_a = 80;
        this.placedBy = placedBy;
    }

    @Override protected void func_70088_a() {}
    @Override protected void func_70037_a(NBTTagCompound tag) { field_70516_a = tag.func_74771_c("Fuse"); }
    @Override protected void func_70014_b(NBTTagCompound tag) { tag.func_74774_a("Fuse", (byte) field_70516_a); }
}
