/*
 * Binds a nozzle tile to the ultimate supercritical steam turbine. The generic argument and the
 * class handed to the base constructor both name that turbine, and the grid proxy reports the
 * matching block.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.nozzle.supercritical;

import net.minecraft.block.Block;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.nozzle.BaseTileSteamTurbineNozzle;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.supercritical.TileSupercriticalSteamTurbineUlt;

public class TileSupercriticalSteamTurbineUltNozzle extends BaseTileSteamTurbineNozzle<TileSupercriticalSteamTurbineUlt> {

    /**
     * Passes the same turbine class as the generic argument, so the two describe one variant.
     */
    public TileSupercriticalSteamTurbineUltNozzle() {
        super(TileSupercriticalSteamTurbineUlt.class);
    }

    @Override
    public Block getBlockForGridProxy() {
        return MetaBlockRegister.blockSupercriticalSteamTurbineUlt;
    }
}
