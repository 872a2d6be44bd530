// Stand-in for IC2's energy net: tiles join and leave through the load/unload events; at each world tick's end every source's offer goes into neighbouring sinks.
package ic2.api.energy;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.energy.tile.IEnergySource;
import ic2.api.energy.tile.IEnergyTile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;

public class EnergyNet {
    public static final EnergyNet instance = new EnergyNet();

    static {
        MinecraftForge.EVENT_BUS.register(instance);
        FMLCommonHandler.instance().bus().register(instance);
    }

    public final List<IEnergyTile> tiles = new ArrayList<>();

    @SubscribeEvent
    public void onLoad(EnergyTileLoadEvent event) {
        if (!tiles.contains(event.energyTile)) tiles.add(event.energyTile);
    }

    @SubscribeEvent
    public void onUnload(EnergyTileUnloadEvent event) {
        tiles.remove(event.energyTile);
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.world.field_72995_K) tick(event.world);
    }

    public boolean isRegistered(IEnergyTile tile) {
        return tiles.contains(tile);
    }

    /** One energy-net tick: every registered source in the world offers its energy to the registered sinks beside it. */
    public void tick(World world) {
        for (IEnergyTile tile : new ArrayList<>(tiles)) {
            if (!(tile instanceof IEnergySource source) || ((TileEntity) tile).func_145831_w() != world) continue;
            TileEntity from = (TileEntity) tile;
            double offered = source.getOfferedEnergy();
            // Energy goes only to sinks directly beside a source, with no loss. IC2's own net also
            // carries it through cables, with cable loss, to sinks further away.
            for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
                if (offered <= 0) break;
                TileEntity to = world.func_147438_o(from.field_145851_c + dir.offsetX, from.field_145848_d + dir.offsetY, from.field_145849_e + dir.offsetZ);
                if (!(to instanceof IEnergySink sink) || !tiles.contains(sink) || !source.emitsEnergyTo(to, dir)
                    || !sink.acceptsEnergyFrom(from, dir.getOpposite())) continue;
                double amount = Math.min(offered, sink.getDemandedEnergy());
                if (amount <= 0) continue;
                double left = sink.injectEnergy(dir.getOpposite(), amount, source.getSourceTier());
                double used = amount - left;
                if (used > 0) {
                    source.drawEnergy(used);
                    offered -= used;
                }
            }
        }
    }
}
