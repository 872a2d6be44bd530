/*
 * Checks a supercritical-steam recipe added through the ZenScript binding. It must run only in a
 * turbine of the matching kind and a high enough tier, turning piped steam into product fluid and
 * energy. An energy storage placed beside the working turbine must then drain that energy until
 * the steam is gone. Three turbines are placed 3 blocks apart and filled alike, so the two that
 * must stay idle face the same ticks. All four blocks are removed in finally.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileEnergyStorage;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.turbine.ZenSupercriticalTurbine;

class BaseTileSteamTurbineTest {

    @Test
    void pipedSteamRunsItsRecipeInTurbinesOfItsKindAndTierAndPowersANeighbour() {
        Launch.Game game = Launch.start(new File("."));
        int x = 23000, y = 70, z = 0;
        Fluid supercritical = fluid("supercritical_steam"), steam = fluid("steam");
        // mods.metaadvanced.SupercriticalTurbine.addRecipe(<liquid:supercritical_steam> * 100, <liquid:steam> * 90, 10, 50.0, 1);
        ZenSupercriticalTurbine.addRecipe(MineTweakerMC.getILiquidStack(new FluidStack(supercritical, 100)),
            MineTweakerMC.getILiquidStack(new FluidStack(steam, 90)), 10, 50.0, 1);
        try {
            // The basic turbine is below the recipe's tier; the superheated one is of the other kind.
            BaseTileSteamTurbine basic = place(game, MetaBlockRegister.blockSupercriticalSteamTurbine, x, y, z);
            BaseTileSteamTurbine advanced = place(game, MetaBlockRegister.blockSupercriticalSteamTurbineAdv, x + 3, y, z);
            BaseTileSteamTurbine superheated = place(game, MetaBlockRegister.blockSuperheatedSteamTurbineAdv, x + 6, y, z);
            for (BaseTileSteamTurbine turbine : new BaseTileSteamTurbine[] {basic, advanced, superheated})
                assertEquals(1000, turbine.fill(ForgeDirection.UP, new FluidStack(supercritical, 1000), true));

            // One run of 10 ticks: 100 mB of steam becomes 90 mB and 10 x 50 EU.
            game.tick(9);
            assertEquals(0.0, advanced.getEnergy());
            // Mid-run getEnergyAmount is already above zero while getEnergy still reads zero, so
            // the recipe is under way before its energy is credited.
            assertTrue(advanced.getEnergyAmount() > 0);
            game.tick();
            assertEquals(500.0, advanced.getEnergy(), 1e-6);
            // One run takes 100 mB, leaving 1000 - 100 = 900 mB of input.
            assertEquals(900, advanced.getResourceTank().getFluidAmount());
            assertEquals(new FluidStack(steam, 90), advanced.getProductTank().getFluid());
            assertEquals(90, advanced.getProductTank().getFluidAmount());
            for (BaseTileSteamTurbine idle : new BaseTileSteamTurbine[] {basic, superheated}) {
                assertEquals(0.0, idle.getEnergy());
                assertEquals(1000, idle.getResourceTank().getFluidAmount());
                assertNull(idle.getProductTank().getFluid());
            }

            // An energy storage beside it takes what the turbine makes, until the steam is used up.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.energyStorage), x + 3, y, z + 1));
            TileEnergyStorage storage = (TileEnergyStorage) game.world.func_147438_o(x + 3, y, z + 1);
            storage.setFacing((short) ForgeDirection.SOUTH.ordinal());
            game.tick();
            // Within one tick the turbine's 500 EU moves into the storage, and the turbine is left
            // at zero.
            assertEquals(500.0, storage.energy, 1e-6);
            assertEquals(0.0, advanced.getEnergy(), 1e-6);
            // The turbine has now run for 100 ticks in all, which is 10 runs of 100 mB each. That
            // uses all 1000 mB and gives 10 x 500 = 5000 EU and 10 x 90 = 900 mB of product.
            game.tick(89);
            assertEquals(5000.0, storage.energy, 1e-6);
            assertNull(advanced.getResourceTank().getFluid());
            assertEquals(900, advanced.getProductTank().getFluidAmount());
            // Twenty more ticks with an empty input leave the storage at 5000 EU, so no new run
            // starts without steam.
            game.tick(20);
            assertEquals(5000.0, storage.energy, 1e-6);
            assertEquals(0.0, advanced.getEnergyAmount());
        } finally {
            game.runOnServer(() -> {
                // dx takes the values 0, 3 and 6, the three turbine spots.
                for (int dx = 0; dx <= 6; dx += 3) game.world.func_147468_f(x + dx, y, z);
                game.world.func_147468_f(x + 3, y, z + 1);
            });
        }
    }

    /**
     * Fails the test at once if placement fails, then casts the tile at that spot to the turbine
     * base type.
     */
    private static BaseTileSteamTurbine place(Launch.Game game, Block block, int x, int y, int z) {
        assertTrue(game.place(new ItemStack(block, 1, 0), x, y, z));
        return (BaseTileSteamTurbine) game.world.func_147438_o(x, y, z);
    }

    /**
     * Registers the fluid only when no fluid of that name exists yet, so repeated calls return the
     * same registered instance.
     */
    private static Fluid fluid(String name) {
        if (FluidRegistry.getFluid(name) == null) FluidRegistry.registerFluid(new Fluid(name));
        return FluidRegistry.getFluid(name);
    }
}
