/*
 * Builds the advanced supercritical steam turbine tile. It passes the base turbine the
 * SupercriticalSteamTurbineAdv config values and gives it a display block. It uses the same
 * supercritical recipe set as the basic and Ult variants. Only the leading constructor number,
 * config section and block set it apart.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.supercritical;

import net.minecraft.block.Block;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.BaseTileSteamTurbine;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.turbine.BaseTurbineRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;

public class TileSupercriticalSteamTurbineAdv extends BaseTileSteamTurbine {

    /**
     * The leading argument is 1 here, against 0 for the basic turbine and 2 for Ult. The
     * capacities and output are read from config at construction.
     */
    public TileSupercriticalSteamTurbineAdv() {
        super(
            1,
            BaseFluidMechanismConfig.SupercriticalSteamTurbineAdv.energyCapacity,
            BaseFluidMechanismConfig.SupercriticalSteamTurbineAdv.energyOutput,
            BaseFluidMechanismConfig.SupercriticalSteamTurbineAdv.resourceTankCapacity,
            BaseFluidMechanismConfig.SupercriticalSteamTurbineAdv.productTankCapacity);
    }

    @Override
    protected Block getVisualProxyBlock() {
        return MetaBlockRegister.blockSupercriticalSteamTurbineAdv;
    }

    /**
     * Fetched from the RecipesManager singleton on each call. This is the same set the basic and
     * Ult supercritical turbines return, so recipe changes affect all three.
     */
    @Override
    protected BaseTurbineRecipes getRecipes() {
        return RecipesManager.getInstance().supercriticalTurbineRecipes;
    }
}
