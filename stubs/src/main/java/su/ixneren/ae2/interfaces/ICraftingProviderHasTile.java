// Stand-in for the maker's AE2 fork ICraftingProviderHasTile: a crafting provider that is a tile entity.
package su.ixneren.ae2.interfaces;

import net.minecraft.tileentity.TileEntity;

public interface ICraftingProviderHasTile {
    TileEntity getTile();
}
