/*
 * Builds the advanced superheated steam turbine tile. It passes the base turbine the
 * SuperheatedSteamTurbineAdv config values, a display block and the superheated recipe set shared
 * with the basic and Ult tiles. Only the leading constructor number, config section and block
 * distinguish it.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.superheated;

import net.minecraft.block.Block;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.BaseTileSteamTurbine;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.turbine.BaseTurbineRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;

public class TileSuperheatedSteamTurbineAdv extends BaseTileSteamTurbine {

    /**
     * The leading argument is 1 here, against 0 for the basic turbine and 2 for Ult. The energy
     * and tank figures are read from config at construction.
     */
    public TileSuperheatedSteamTurbineAdv() {
        super(
            1,
            BaseFluidMechanismConfig.SuperheatedSteamTurbineAdv.energyCapacity,
            BaseFluidMechanismConfig.SuperheatedSteamTurbineAdv.energyOutput,
            BaseFluidMechanismConfig.SuperheatedSteamTurbineAdv.resourceTankCapacity,
            BaseFluidMechanismConfig.SuperheatedSteamTurbineAdv.productTankCapacity);
    }

    @Override
    protected Block getVisualProxyBlock() {
        return MetaBlockRegister.blockSuperheatedSteamTurbineAdv;
    }

    /**
     * Looked up through the RecipesManager singleton on every call. It is the same superheated set
     * the other two tiers use, so a recipe change reaches all of them.
     */
    @Override
    protected BaseTurbineRecipes getRecipes() {
        return RecipesManager.getInstance().superheatedTurbineRecipes;
    }
}
