// Stand-in for CoFH's IEnergyHandler: a tile that takes and gives RF.
package cofh.api.energy;

public interface IEnergyHandler extends IEnergyProvider, IEnergyReceiver {
}
