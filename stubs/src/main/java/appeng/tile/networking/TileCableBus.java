// Stand-in for AE2's TileCableBus: the cable tile; here a plain cable that joins the grid nodes of the blocks it touches.
package appeng.tile.networking;

import appeng.tile.grid.AENetworkTile;

public class TileCableBus extends AENetworkTile {
}
