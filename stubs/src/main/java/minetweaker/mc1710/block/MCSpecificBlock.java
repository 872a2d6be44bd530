// Stand-in for MineTweaker's MCSpecificBlock: a Minecraft block and meta, its definition named by the block registry.
package minetweaker.mc1710.block;

import minetweaker.api.block.IBlock;
import minetweaker.api.block.IBlockDefinition;
import net.minecraft.block.Block;

public class MCSpecificBlock implements IBlock {
    private final Block block;
    private final int meta;

    public MCSpecificBlock(Block block, int meta) {
        this.block = block;
        this.meta = meta;
    }

    @Override
    public IBlockDefinition getDefinition() {
        return () -> Block.field_149771_c.func_148750_c(block);
    }

    @Override
    public int getMeta() {
        return meta;
    }
}
