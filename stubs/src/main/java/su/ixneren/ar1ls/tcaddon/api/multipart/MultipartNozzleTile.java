// Stand-in for the maker's tcaddon MultipartNozzleTile: a part that forwards to its multiblock core.
package su.ixneren.ar1ls.tcaddon.api.multipart;

import net.minecraft.tileentity.TileEntity;

public interface MultipartNozzleTile<T> {
    T getPrimaryTile();
}
