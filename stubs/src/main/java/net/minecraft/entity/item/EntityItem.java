// Stand-in for Minecraft's EntityItem: a dropped item stack in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    public int field_70292_b;
    public int field_145804_b;
    private ItemStack stack;

    public EntityItem(World world) {
        super(world);
    }

    public EntityItem(World world, double x, double y, double z) {
        super(world);
        func_70107_b(x, y, z);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        this.stack = stack;
    }

    protected void func_70088_a() {
    }

    public ItemStack func_92059_d() {
        return stack;
    }

    public void func_92058_a(ItemStack stack) {
        this.stack = stack;
    }

    protected void func_70037_a(NBTTagCompound tag) {
        stack = ItemStack.func_77949_a(tag.func_74775_l("Item"));
    }

    /**
     * Only the stack is saved and loaded here; Minecraft's class also keeps Health and Age.
     */
    protected void func_70014_b(NBTTagCompound tag) {
        if (stack != null) tag.func_74782_a("Item", stack.func_77955_b(new NBTTagCompound()));
    }
}
