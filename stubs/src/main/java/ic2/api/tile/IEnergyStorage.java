// Stand-in for IC2's IEnergyStorage: a block that stores EU with capacity and output.
package ic2.api.tile;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyStorage {
    int getStored();

    void setStored(int energy);

    int addEnergy(int amount);

    int getCapacity();

    int getOutput();

    double getOutputEnergyUnitsPerTick();

    boolean isTeleporterCompatible(ForgeDirection side);
}
