// Stand-in for BuildCraft's ILaserTarget: a tile that lasers feed with energy.
package buildcraft.api.power;

public interface ILaserTarget {
    boolean requiresLaserEnergy();

    void receiveLaserEnergy(int energy);

    boolean isInvalidTarget();

    double getXCoord();

    double getYCoord();

    double getZCoord();
}
