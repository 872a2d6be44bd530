// Stand-in for Forestry's TileCarpenter: the machine tile (only its type is used here).
package forestry.factory.tiles;

import net.minecraft.tileentity.TileEntity;

public class TileCarpenter extends TileEntity {
}
