// Stand-in for AE2 Stuff's TileWireless: the wireless connector tile.
package net.bdew.ae2stuff.machines.wireless;

import net.minecraft.tileentity.TileEntity;

public class TileWireless extends TileEntity {
}
