// Stand-in for Forestry's TileFabricator: the machine tile (only its type is used here).
package forestry.factory.tiles;

import net.minecraft.tileentity.TileEntity;

public class TileFabricator extends TileEntity {
}
