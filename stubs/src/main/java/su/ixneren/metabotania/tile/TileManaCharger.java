// Stand-in for the maker's MetaBotania TileManaCharger: the mana charger tile.
package su.ixneren.metabotania.tile;

import net.minecraft.tileentity.TileEntity;

public class TileManaCharger extends TileEntity {
}
