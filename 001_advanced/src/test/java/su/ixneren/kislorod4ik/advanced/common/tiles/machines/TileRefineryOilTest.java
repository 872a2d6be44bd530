/*
 * Runs the same two-recipe scenario on two machines, an oil refinery and a fluid converter, after
 * registering identical recipes through each machine's own script class. Each recipe turns an
 * amount of a resource fluid into an amount of product fluid over a number of ticks at a fixed EU
 * per tick, as the energy checks confirm. runTwoRecipes works on the tile through two views,
 * TileMachine for energy and progress and IFluid2TankTile for the tanks. Its checks run in order
 * on one block, so each step depends on the fluid and energy left by the one before.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiFluidConverter;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiRefineryOil;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IFluid2TankTile;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fluidconverter.ZenFluidConverter;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.refineryoil.ZenRefineryOil;

class TileRefineryOilTest {

    /**
     * Both fluids are read when the class loads: UU matter from the mod's recipe manager and
     * coolant from IC2's fluid registry.
     */
    private static final Fluid UU = RecipesManager.getInstance().uuMatter;
    private static final Fluid COOLANT = BlocksItems.getFluid(InternalName.fluidCoolant);

    @Test
    void refineryTurnsEachScriptFluidIntoItsProduct() {
        Launch.Game game = Launch.start(new File("."));
        // A pack's script: mods.metaadvanced.RefineryOil.addRecipe(<liquid:water> * 1000, <liquid:lava> * 500, 10, 20);
        //                  mods.metaadvanced.RefineryOil.addRecipe(<liquid:uumatter> * 100, <liquid:coolant> * 200, 5, 8);
        ZenRefineryOil.addRecipe(liquid(FluidRegistry.WATER, 1000), liquid(FluidRegistry.LAVA, 500), 10, 20);
        ZenRefineryOil.addRecipe(liquid(UU, 100), liquid(COOLANT, 200), 5, 8);
        // Each test uses its own x position and expects its own screen class.
        runTwoRecipes(game, new ItemStack(MetaBlockRegister.blockRefineryOil), 21010, GuiRefineryOil.class);
    }

    @Test
    void converterTurnsEachScriptFluidIntoItsProduct() {
        Launch.Game game = Launch.start(new File("."));
        // A pack's script: mods.metaadvanced.FluidConverter.addRecipe(<liquid:water> * 1000, <liquid:lava> * 500, 10, 20);
        //                  mods.metaadvanced.FluidConverter.addRecipe(<liquid:uumatter> * 100, <liquid:coolant> * 200, 5, 8);
        ZenFluidConverter.addRecipe(liquid(FluidRegistry.WATER, 1000), liquid(FluidRegistry.LAVA, 500), 10, 20);
        ZenFluidConverter.addRecipe(liquid(UU, 100), liquid(COOLANT, 200), 5, 8);
        runTwoRecipes(game, new ItemStack(MetaBlockRegister.blockFluidConverter), 21020, GuiFluidConverter.class);
    }

    /**
     * Water, then UU matter, piped into the resource tank become lava and coolant in the product
     * tank, which a pipe drains; a fluid with no recipe stays, and so does one without energy.
     */
    private static void runTwoRecipes(Launch.Game game, ItemStack block, int x, Class<?> screen) {
        int y = 70, z = 10;
        try {
            assertTrue(game.place(block, x, y, z));
            TileMachine<?> tile = (TileMachine<?>) game.world.func_147438_o(x, y, z);
            IFluid2TankTile tanks = (IFluid2TankTile) tile;
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            assertInstanceOf(screen, game.mc.field_71462_r);

            // Without energy the water waits.
            assertEquals(1000, tanks.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 1000), true));
            // Twenty ticks without energy leave the water in place and the product tank empty.
            game.tick(20);
            assertEquals(1000, tanks.getInputTank().getFluidAmount());
            assertNull(tanks.getOutputTank().getFluid());

            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.maxEnergy, 2048));
            game.tick(9);
            assertNull(tanks.getOutputTank().getFluid());
            // After 9 of the 10 ticks the progress gauge is above 0 but nothing has been produced.
            assertTrue(tile.gaugeProgressScaled(10) > 0);
            game.tick();
            // The tenth tick completes the run and takes the whole 1000 mB.
            assertEquals(0, tanks.getInputTank().getFluidAmount());
            // 10 ticks × 20 EU = 200 EU spent.
            assertEquals(tile.maxEnergy - 10 * 20, tile.energy, 1e-6);
            // Draining from below returns the product tank's lava; asking for 1000 mB yields the
            // 500 present and empties the tank.
            FluidStack lava = tanks.drain(ForgeDirection.DOWN, 1000, true);
            assertSame(FluidRegistry.LAVA, lava.getFluid());
            assertEquals(500, lava.amount);

            assertEquals(100, tanks.fill(ForgeDirection.UP, new FluidStack(UU, 100), true));
            // Five ticks match the UU recipe's duration.
            game.tick(5);
            FluidStack coolant = tanks.drain(ForgeDirection.DOWN, 1000, true);
            assertSame(COOLANT, coolant.getFluid());
            assertEquals(200, coolant.amount);
            // A further 5 × 8 = 40 EU, so 240 EU spent in total.
            assertEquals(tile.maxEnergy - 10 * 20 - 5 * 8, tile.energy, 1e-6);

            // Lava has no recipe here: it stays in the resource tank.
            tanks.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 300), true);
            game.tick(20);
            // 300 mB of lava stay, and the product tank is still empty because the coolant was
            // drained above.
            assertEquals(300, tanks.getInputTank().getFluidAmount());
            assertNull(tanks.getOutputTank().getFluid());
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }

    private static minetweaker.api.liquid.ILiquidStack liquid(Fluid fluid, int amount) {
        // Wraps a fluid and an amount as the script API's liquid stack, the type the recipe
        // methods take.
        return MineTweakerMC.getILiquidStack(new FluidStack(fluid, amount));
    }
}
