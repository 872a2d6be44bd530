// Stand-in for the maker's tcaddon LoadToEnergyNet: a tile that joins and leaves the IC2 energy net once.
package su.ixneren.ar1ls.tcaddon.api.ic;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyTile;
import net.minecraftforge.common.MinecraftForge;

public interface LoadToEnergyNet {
    boolean isAddedToEnergyNet();

    void setAddedToEnergyNet(boolean added);

    default void onLoaded() {
        if (isAddedToEnergyNet() || !(this instanceof IEnergyTile)) return;
        MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent((IEnergyTile) this));
        setAddedToEnergyNet(true);
    }

    default void onUnloaded() {
        if (!isAddedToEnergyNet() || !(this instanceof IEnergyTile)) return;
        MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent((IEnergyTile) this));
        setAddedToEnergyNet(false);
    }
}
