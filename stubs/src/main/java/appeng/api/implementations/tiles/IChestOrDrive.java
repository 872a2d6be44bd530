// Stand-in for AE2's IChestOrDrive: an ME chest or drive and its up side.
package appeng.api.implementations.tiles;

import net.minecraftforge.common.util.ForgeDirection;

public interface IChestOrDrive {
    ForgeDirection getUp();
}
