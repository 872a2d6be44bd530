// Stand-in for IC2's IEnergySource: a tile that offers energy and is drawn from.
package ic2.api.energy.tile;

public interface IEnergySource extends IEnergyEmitter {
    double getOfferedEnergy();

    void drawEnergy(double amount);

    int getSourceTier();
}
