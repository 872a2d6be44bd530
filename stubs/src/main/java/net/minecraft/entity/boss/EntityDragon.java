// Stand-in for Minecraft's EntityDragon: the ender dragon boss (known to the code by class only).
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityDragon extends EntityLivingBase implements IBossDisplayData {
    public EntityDragon(World world) {
        super(world);
    }

    @Override public ItemStack func_70694_bm() { return null; }
    @Override public ItemStack func_71124_b(int slot) { return null; }
    /**
     * This stub drops the stack, where Minecraft's living entities keep it.
     */
    @Override public void func_70062_b(int slot, ItemStack stack) {}
    @Override public ItemStack[] func_70035_c() { return new ItemStack[5]; }
}
