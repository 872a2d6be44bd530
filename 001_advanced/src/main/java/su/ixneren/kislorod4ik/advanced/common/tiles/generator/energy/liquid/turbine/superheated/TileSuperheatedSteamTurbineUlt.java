/*
 * Builds the ultimate superheated steam turbine tile. It gives the base turbine the
 * SuperheatedSteamTurbineUlt config values, a display block and the superheated recipe set shared
 * by all three tiers. Only the leading constructor number, config section and block differ from
 * the basic and Adv tiles.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.superheated;

import net.minecraft.block.Block;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.BaseTileSteamTurbine;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.turbine.BaseTurbineRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;

public class TileSuperheatedSteamTurbineUlt extends BaseTileSteamTurbine {

    /**
     * The leading argument is 2 here, against 0 and 1 in the basic and Adv tiles. The capacities
     * and output come from config whenever a tile is constructed.
     */
    public TileSuperheatedSteamTurbineUlt() {
        super(
            2,
            BaseFluidMechanismConfig.SuperheatedSteamTurbineUlt.energyCapacity,
            BaseFluidMechanismConfig.SuperheatedSteamTurbineUlt.energyOutput,
            BaseFluidMechanismConfig.SuperheatedSteamTurbineUlt.resourceTankCapacity,
            BaseFluidMechanismConfig.SuperheatedSteamTurbineUlt.productTankCapacity);
    }

    @Override
    protected Block getVisualProxyBlock() {
        return MetaBlockRegister.blockSuperheatedSteamTurbineUlt;
    }

    /**
     * Fetched from the RecipesManager singleton on each call, giving the same superheated set as
     * the basic and Adv turbines.
     */
    @Override
    protected BaseTurbineRecipes getRecipes() {
        return RecipesManager.getInstance().superheatedTurbineRecipes;
    }
}
