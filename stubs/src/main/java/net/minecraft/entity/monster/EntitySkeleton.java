// Stand-in for Minecraft's EntitySkeleton: a skeleton with its type (0 normal, 1 wither), equipment, the arrows and bones it drops and the 5 experience of a kill.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntitySkeleton extends EntityLivingBase {
    private final ItemStack[] equipment = new ItemStack[5];
    private int skeletonType;

    public EntitySkeleton(World world) {
        super(world);
    }

    public void func_82201_a(int type) { skeletonType = type; }

    @Override public ItemStack func_70694_bm() { return equipment[0]; }
    @Override public ItemStack func_71124_b(int slot) { return equipment[slot]; }
    @Override public void func_70062_b(int slot, ItemStack stack) { equipment[slot] = stack; }
    @Override public ItemStack[] func_70035_c() { return equipment; }

    /** A kill drops up to two arrows and two bones, up to one more of each per looting level. */
    @Override
    protected void func_70628_a(boolean hitByPlayer, int looting) {
        // The type is ignored here; Minecraft gives a wither skeleton coal in place of arrows.
        for (int i = field_70146_Z.nextInt(3 + looting); i > 0; i--) func_145779_a(Items.field_151032_g, 1);
        for (int i = field_70146_Z.nextInt(3 + looting); i > 0; i--) func_145779_a(Items.field_151103_aS, 1);
    }

    @Override
    protected int func_70693_a(EntityPlayer player) {
        return 5;
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        skeletonType = tag.func_74771_c("SkeletonType");
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74774_a("SkeletonType", (byte) skeletonType);
    }
}
