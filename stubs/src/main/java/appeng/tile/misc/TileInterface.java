// Stand-in for AE2's TileInterface: the ME interface block tile.
package appeng.tile.misc;

import appeng.tile.AEBaseTile;

public class TileInterface extends AEBaseTile {
}
