// Stand-in for Minecraft's BlockAir: the empty block.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class BlockAir extends Block {
    protected BlockAir() {
        super(Material.field_151579_a);
    }

    @Override
    public int func_149645_b() {
        return -1;
    }

    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        return null;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }
}
