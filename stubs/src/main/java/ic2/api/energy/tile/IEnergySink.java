// Stand-in for IC2's IEnergySink: a tile that demands energy and is fed through injectEnergy.
package ic2.api.energy.tile;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergySink extends IEnergyAcceptor {
    double getDemandedEnergy();

    int getSinkTier();

    double injectEnergy(ForgeDirection directionFrom, double amount, double voltage);
}
