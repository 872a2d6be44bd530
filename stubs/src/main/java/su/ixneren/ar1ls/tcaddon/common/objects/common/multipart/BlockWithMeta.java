// Stand-in for the maker's tcaddon BlockWithMeta: a block and metadata pair.
package su.ixneren.ar1ls.tcaddon.common.objects.common.multipart;

import net.minecraft.block.Block;

public class BlockWithMeta {
    public final Block block;
    public final int meta;

    public BlockWithMeta(Block block, int meta) {
        this.block = block;
        this.meta = meta;
    }
}
