// Stand-in for AE2's AEBaseTile: base of AE2's tiles.
package appeng.tile;

import net.minecraft.tileentity.TileEntity;

public class AEBaseTile extends TileEntity {
}
