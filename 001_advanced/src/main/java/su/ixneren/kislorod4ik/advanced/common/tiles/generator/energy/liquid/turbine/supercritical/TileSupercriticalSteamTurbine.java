/*
 * Builds the basic supercritical steam turbine tile. It feeds the base turbine the values from the
 * SupercriticalSteamTurbine config section and supplies a display block and a recipe set. The Adv
 * and Ult variants change only the leading constructor number, the config section and the block.
 * All three share one recipe set.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.supercritical;

import net.minecraft.block.Block;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.BaseTileSteamTurbine;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.turbine.BaseTurbineRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;

public class TileSupercriticalSteamTurbine extends BaseTileSteamTurbine {

    /**
     * Config fields are read each time a tile is constructed. The leading 0 becomes 1 in the Adv
     * variant and 2 in the Ult variant.
     */
    public TileSupercriticalSteamTurbine() {
        super(
            0,
            BaseFluidMechanismConfig.SupercriticalSteamTurbine.energyCapacity,
            BaseFluidMechanismConfig.SupercriticalSteamTurbine.energyOutput,
            BaseFluidMechanismConfig.SupercriticalSteamTurbine.resourceTankCapacity,
            BaseFluidMechanismConfig.SupercriticalSteamTurbine.productTankCapacity);
    }

    @Override
    protected Block getVisualProxyBlock() {
        return MetaBlockRegister.blockSupercriticalSteamTurbine;
    }

    /**
     * Looks up the RecipesManager singleton on every call instead of caching it, so it returns
     * whatever supercritical set the manager holds at that moment.
     */
    @Override
    protected BaseTurbineRecipes getRecipes() {
        return RecipesManager.getInstance().supercriticalTurbineRecipes;
    }
}
