/*
 * Binds a nozzle tile to the advanced supercritical steam turbine. The generic argument and the
 * class passed to the base constructor both name that turbine, and the grid proxy reports the
 * matching turbine block.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.nozzle.supercritical;

import net.minecraft.block.Block;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.nozzle.BaseTileSteamTurbineNozzle;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.supercritical.TileSupercriticalSteamTurbineAdv;

public class TileSupercriticalSteamTurbineAdvNozzle extends BaseTileSteamTurbineNozzle<TileSupercriticalSteamTurbineAdv> {

    /**
     * Passes the same turbine class as the generic argument, so the two stay on one variant.
     */
    public TileSupercriticalSteamTurbineAdvNozzle() {
        super(TileSupercriticalSteamTurbineAdv.class);
    }

    @Override
    public Block getBlockForGridProxy() {
        return MetaBlockRegister.blockSupercriticalSteamTurbineAdv;
    }
}
