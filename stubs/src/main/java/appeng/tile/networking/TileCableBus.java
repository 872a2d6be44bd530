// Stand-in for AE2's TileCableBus: the cable tile that holds parts.
package appeng.tile.networking;

import appeng.tile.AEBaseTile;

public class TileCableBus extends AEBaseTile {
}
