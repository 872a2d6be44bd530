/*
 * Binds a nozzle tile to the basic supercritical steam turbine. The generic argument and the class
 * given to the base constructor both name that turbine, and the grid proxy reports its block.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.nozzle.supercritical;

import net.minecraft.block.Block;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.nozzle.BaseTileSteamTurbineNozzle;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.supercritical.TileSupercriticalSteamTurbine;

public class TileSupercriticalSteamTurbineNozzle extends BaseTileSteamTurbineNozzle<TileSupercriticalSteamTurbine> {

    /**
     * Passes the same turbine class as the generic argument; changing one without the other splits
     * the nozzle across two variants.
     */
    public TileSupercriticalSteamTurbineNozzle() {
        super(TileSupercriticalSteamTurbine.class);
    }

    @Override
    public Block getBlockForGridProxy() {
        return MetaBlockRegister.blockSupercriticalSteamTurbine;
    }
}
