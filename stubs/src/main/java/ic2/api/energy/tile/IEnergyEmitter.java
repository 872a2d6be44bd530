// Stand-in for IC2's IEnergyEmitter: a tile that may send energy to a side.
package ic2.api.energy.tile;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyEmitter extends IEnergyTile {
    boolean emitsEnergyTo(TileEntity receiver, ForgeDirection direction);
}
