/*
 * Builds the basic superheated steam turbine tile. It feeds the base turbine the
 * SuperheatedSteamTurbine config values and supplies a display block and the superheated recipe
 * set. The Adv and Ult tiles differ only in the leading constructor number, config section and
 * block. All three share that recipe set.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.superheated;

import net.minecraft.block.Block;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.BaseTileSteamTurbine;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.turbine.BaseTurbineRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;

public class TileSuperheatedSteamTurbine extends BaseTileSteamTurbine {

    /**
     * Config fields are read each time a tile is constructed. The leading 0 becomes 1 in the Adv
     * variant and 2 in the Ult variant.
     */
    public TileSuperheatedSteamTurbine() {
        super(
            0,
            BaseFluidMechanismConfig.SuperheatedSteamTurbine.energyCapacity,
            BaseFluidMechanismConfig.SuperheatedSteamTurbine.energyOutput,
            BaseFluidMechanismConfig.SuperheatedSteamTurbine.resourceTankCapacity,
            BaseFluidMechanismConfig.SuperheatedSteamTurbine.productTankCapacity);
    }

    @Override
    protected Block getVisualProxyBlock() {
        return MetaBlockRegister.blockSuperheatedSteamTurbine;
    }

    /**
     * Taken from the RecipesManager singleton on each call rather than stored, so it reflects the
     * superheated set the manager holds at that point.
     */
    @Override
    protected BaseTurbineRecipes getRecipes() {
        return RecipesManager.getInstance().superheatedTurbineRecipes;
    }
}
