// Stand-in for Thaumcraft's TileThaumcraft: base of Thaumcraft's tiles.
package thaumcraft.api;

import net.minecraft.tileentity.TileEntity;

public class TileThaumcraft extends TileEntity {
}
