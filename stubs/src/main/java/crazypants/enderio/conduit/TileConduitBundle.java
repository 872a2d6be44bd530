// Stand-in for EnderIO's TileConduitBundle: the conduit tile (only its type is used here).
package crazypants.enderio.conduit;

import net.minecraft.tileentity.TileEntity;

public class TileConduitBundle extends TileEntity {
}
