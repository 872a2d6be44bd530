// Stand-in for the IC2 fork's SharedEnergySource: energy sources that report one shared id draw from one buffer.
package me.iwareq.ic2;

import ic2.api.energy.tile.IEnergySource;

public interface SharedEnergySource extends IEnergySource {
    Object getSharedSourceId();
}
