// Stand-in for IC2's EnergyTileEvent: a world event naming an energy tile.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.event.world.WorldEvent;

public class EnergyTileEvent extends WorldEvent {
    static {
        // the net listens on MinecraftForge.EVENT_BUS before the first event is posted
        ic2.api.energy.EnergyNet.instance.getClass();
    }

    public final IEnergyTile energyTile;

    public EnergyTileEvent(IEnergyTile energyTile) {
        super(((TileEntity) energyTile).func_145831_w());
        this.energyTile = energyTile;
    }
}
