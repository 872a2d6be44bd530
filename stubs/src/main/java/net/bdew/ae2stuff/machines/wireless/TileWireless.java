// Stand-in for AE2 Stuff's TileWireless: the wireless connector tile, a node on the grid it is joined to.
package net.bdew.ae2stuff.machines.wireless;

import appeng.tile.grid.AENetworkTile;

public class TileWireless extends AENetworkTile {
}
