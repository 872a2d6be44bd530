/*
 * Registers two Forestry still recipes, places an advanced still, fills its resource tank and
 * checks the resource and product amounts after runs on injected energy. The energy drawn is
 * checked against the configured default per-tick cost. A leftover amount smaller than a recipe's
 * input must not start a run. The tank is then switched from biomass to lava, and the second
 * recipe's output must add to the product already there.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import forestry.api.recipes.RecipeManagers;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.ForestryAddonConfig;

/** The advanced still exists only in the development environment (standin.dev). */
@Tag("dev")
class TileAdvancedStillTest {

    @Test
    void stillRecipesDistilTheResourceTankOnEnergy() {
        // Checked before the game starts, so outside the development environment the test fails at
        // once.
        assertTrue(MetaAdvanced.IS_DEV);
        Launch.Game game = Launch.start(new File("."));
        int x = 22070, y = 70, z = 70;
        // Forestry's still: 100 mB biomass -> 30 mB bioethanol in 10 cycles; 100 mB lava -> 10 mB bioethanol in 4.
        FluidRegistry.registerFluid(new Fluid("biomass"));
        FluidRegistry.registerFluid(new Fluid("bioethanol"));
        Fluid biomass = FluidRegistry.getFluid("biomass"), ethanol = FluidRegistry.getFluid("bioethanol");
        RecipeManagers.stillManager.addRecipe(10, new FluidStack(biomass, 100), new FluidStack(ethanol, 30));
        RecipeManagers.stillManager.addRecipe(4, new FluidStack(FluidRegistry.LAVA, 100), new FluidStack(ethanol, 10));
        // The energy check assumes the tile draws this config default each tick.
        double perTick = ForestryAddonConfig.AdvancedStill.defaultEnergyPerTick;
        try {
            assertTrue(game.place(new ItemStack(ModuleForestry.blockAdvancedStill, 1, 0), x, y, z));
            TileAdvancedStill tile = (TileAdvancedStill) game.world.func_147438_o(x, y, z);
            // Water is no still recipe's input: the tank refuses it.
            assertEquals(0, tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 1000), true));
            // 250 mB biomass is enough for two 100 mB runs.
            assertEquals(250, tile.fill(ForgeDirection.UP, new FluidStack(biomass, 250), true));
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 1000, 128));

            // Two 10-cycle runs fill 20 ticks: 250 − 200 = 50 mB resource, 2 × 30 = 60 mB product,
            // and 20 ticks of energy drawn.
            game.tick(20);
            assertEquals(50, tile.getResourceTank().getFluidAmount());
            assertEquals(60, tile.getProductTank().getFluidAmount());
            assertEquals(1000 - 20 * perTick, tile.energy, 1e-6);
            // 50 mB is too little for another run.
            game.tick(20);
            assertEquals(50, tile.getResourceTank().getFluidAmount());

            // The leftover biomass is drained so that the tank is empty when lava is filled.
            tile.getResourceTank().drain(50, true);
            assertEquals(100, tile.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 100), true));
            // The lava recipe takes 4 cycles: 100 mB in, 10 mB out, so the product goes from 60 to
            // 70.
            game.tick(4);
            assertEquals(0, tile.getResourceTank().getFluidAmount());
            assertEquals(70, tile.getProductTank().getFluidAmount());
        } finally {
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
