// Stand-in for Minecraft's Chunk: a 16x16 column of a world, with the world's tiles that stand in it.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;

public class Chunk {
    public final int field_76635_g, field_76647_h;
    public final Map<ChunkPosition, TileEntity> field_150816_i = new HashMap<>();
    public boolean field_76636_d = true;

    public Chunk(World world, int x, int z) {
        field_76635_g = x;
        field_76647_h = z;
        // Unlike Minecraft, a snapshot: later tiles are missed.
        for (TileEntity tile : world.field_147482_g)
            if (tile.field_145851_c >> 4 == x && tile.field_145849_e >> 4 == z)
                field_150816_i.put(new ChunkPosition(tile.field_145851_c & 15, tile.field_145848_d, tile.field_145849_e & 15), tile);
    }
}
