// Stand-in for IC2's IEnergyTile: marks a tile that joins the energy net.
package ic2.api.energy.tile;

public interface IEnergyTile {
}
