/*
 * Binds a nozzle tile to the basic superheated steam turbine. The generic argument and the
 * constructor's class both name that turbine, and the grid proxy reports the matching block.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.nozzle.superheated;

import net.minecraft.block.Block;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.nozzle.BaseTileSteamTurbineNozzle;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.superheated.TileSuperheatedSteamTurbine;

public class TileSuperheatedSteamTurbineNozzle extends BaseTileSteamTurbineNozzle<TileSuperheatedSteamTurbine> {

    /**
     * Passes the same turbine class as the generic argument, so the two describe one variant.
     */
    public TileSuperheatedSteamTurbineNozzle() {
        super(TileSuperheatedSteamTurbine.class);
    }

    @Override
    public Block getBlockForGridProxy() {
        return MetaBlockRegister.blockSuperheatedSteamTurbine;
    }
}
