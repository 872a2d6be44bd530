// Stand-in for CoFH's IEnergyConnection: whether RF may connect on a side.
package cofh.api.energy;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyConnection {
    boolean canConnectEnergy(ForgeDirection from);
}
