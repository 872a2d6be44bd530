// Stand-in for Minecraft's BlockContainer: a block with a tile entity, removed when the block breaks.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public abstract class BlockContainer extends Block implements ITileEntityProvider {
    protected BlockContainer(Material material) {
        super(material);
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        // Super also removes the tile here, unlike Forge.
        super.func_149749_a(world, x, y, z, block, meta);
        world.func_147475_p(x, y, z);
    }

    @Override
    public boolean func_149696_a(World world, int x, int y, int z, int eventId, int eventParam) {
        net.minecraft.tileentity.TileEntity te = world.func_147438_o(x, y, z);
        return te != null && te.func_145842_c(eventId, eventParam);
    }
}
