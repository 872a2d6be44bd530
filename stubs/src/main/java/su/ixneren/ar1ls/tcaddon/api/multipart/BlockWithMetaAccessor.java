// Stand-in for the maker's tcaddon BlockWithMetaAccessor: the block and metadata a multiblock part stood as before it was formed.
package su.ixneren.ar1ls.tcaddon.api.multipart;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public class BlockWithMetaAccessor {
    public final Block block;
    public final int meta;

    public BlockWithMetaAccessor(Block block, int meta) {
        this.block = block;
        this.meta = meta;
    }

    public void writeToNBT(NBTTagCompound nbt) {
        nbt.func_74768_a("blockWithMetaId", Block.func_149682_b(block));
        nbt.func_74768_a("blockWithMetaMeta", meta);
    }

    public static BlockWithMetaAccessor readFromNBT(NBTTagCompound nbt) {
        if (!nbt.func_74764_b("blockWithMetaId")) return null;
        return new BlockWithMetaAccessor(Block.func_149729_e(nbt.func_74762_e("blockWithMetaId")), nbt.func_74762_e("blockWithMetaMeta"));
    }
}
