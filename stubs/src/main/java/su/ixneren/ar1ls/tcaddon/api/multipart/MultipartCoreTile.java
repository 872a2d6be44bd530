// Stand-in for the maker's tcaddon MultipartCoreTile: the core tile of a multiblock (faces a side): gives the GUI and saves the replaced block.
package su.ixneren.ar1ls.tcaddon.api.multipart;

import net.minecraft.nbt.NBTTagCompound;
import su.ixneren.ar1ls.tcaddon.api.facing.BlockFacingProvider;
import su.ixneren.ar1ls.tcaddon.api.gui.GuiProvider;

public interface MultipartCoreTile extends BlockWithMetaProvider, GuiProvider, BlockFacingProvider {
    default void writeBlockMetaNBT(NBTTagCompound nbt) {
        if (getBlockWithMeta() != null) getBlockWithMeta().writeToNBT(nbt);
    }

    default void readBlockMetaNBT(NBTTagCompound nbt) {
        BlockWithMetaAccessor read = BlockWithMetaAccessor.readFromNBT(nbt);
        if (read != null) setBlockWithMeta(read);
    }
}
