/*
 * Builds the ultimate supercritical steam turbine tile. It supplies the base turbine with the
 * SupercriticalSteamTurbineUlt config values, a display block and the shared supercritical recipe
 * set. Compared with the basic and Adv tiles, only the leading constructor number, config section
 * and block differ.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.supercritical;

import net.minecraft.block.Block;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine.BaseTileSteamTurbine;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.turbine.BaseTurbineRecipes;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;

public class TileSupercriticalSteamTurbineUlt extends BaseTileSteamTurbine {

    /**
     * The leading argument is 2 here, against 0 and 1 in the basic and Adv tiles. The energy and
     * tank figures come from config when each tile is constructed.
     */
    public TileSupercriticalSteamTurbineUlt() {
        super(
            2,
            BaseFluidMechanismConfig.SupercriticalSteamTurbineUlt.energyCapacity,
            BaseFluidMechanismConfig.SupercriticalSteamTurbineUlt.energyOutput,
            BaseFluidMechanismConfig.SupercriticalSteamTurbineUlt.resourceTankCapacity,
            BaseFluidMechanismConfig.SupercriticalSteamTurbineUlt.productTankCapacity);
    }

    @Override
    protected Block getVisualProxyBlock() {
        return MetaBlockRegister.blockSupercriticalSteamTurbineUlt;
    }

    /**
     * Resolved through the RecipesManager singleton on every call. All three supercritical tiers
     * return this same set.
     */
    @Override
    protected BaseTurbineRecipes getRecipes() {
        return RecipesManager.getInstance().supercriticalTurbineRecipes;
    }
}
