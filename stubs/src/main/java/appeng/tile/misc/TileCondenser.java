// Stand-in for AE2's TileCondenser: the matter condenser tile.
package appeng.tile.misc;

import appeng.tile.AEBaseTile;

public class TileCondenser extends AEBaseTile {
}
