/*
 * Binds a nozzle tile to the ultimate superheated steam turbine. The generic argument and the
 * class passed to the base constructor both name that turbine, and the grid proxy reports its
 * block.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.nozzle.superheated;

import net.minecraft.block.Block;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.nozzle.BaseTileSteamTurbineNozzle;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.superheated.TileSuperheatedSteamTurbineUlt;

public class TileSuperheatedSteamTurbineUltNozzle extends BaseTileSteamTurbineNozzle<TileSuperheatedSteamTurbineUlt> {

    /**
     * Passes the same turbine class as the generic argument, so the two stay on one variant.
     */
    public TileSuperheatedSteamTurbineUltNozzle() {
        super(TileSuperheatedSteamTurbineUlt.class);
    }

    @Override
    public Block getBlockForGridProxy() {
        return MetaBlockRegister.blockSuperheatedSteamTurbineUlt;
    }
}
