/*
 * Checks that the blood energy generator lets only life essence into its tank. One configured
 * portion of essence must become the configured energy after tickRate ticks, and the generator
 * must then stay idle once the tank is empty. All amounts come from the generator config, so the
 * test follows whatever values it holds.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBlood;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyGeneratorConfig;

class TileEnergyBloodGeneratorTest {

    @Test
    void lifeEssenceFromAPipeBurnsIntoTheConfiguredEnergy() {
        Launch.Game game = Launch.start(new File("."));
        int x = 700, y = 70, z = 700;
        EnergyGeneratorConfig.BloodGenerator data = TileEnergyGenerator.CONFIG.getBloodGeneratorData();
        try {
            assertTrue(game.place(new ItemStack(ModuleBlood.energyBloodGenerator, 1, 0), x, y, z));
            TileEnergyBloodGenerator generator = (TileEnergyBloodGenerator) game.world.func_147438_o(x, y, z);

            // Lava is not life essence: the tank refuses it.
            assertEquals(0, generator.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 1000), true));
            // Exactly fuelConsume mB is piped in, one portion, so the tank must be empty right
            // after the first burn.
            assertEquals(data.getFuelConsume(), generator.fill(ForgeDirection.UP, new FluidStack(ModuleBlood.getLifeFluid(), data.getFuelConsume()), true));

            // One tick before tickRate the energy must still be zero, so the portion's energy is
            // not credited bit by bit.
            game.tick(data.getTickRate() - 1);
            assertEquals(0.0, generator.getEnergy());
            // After tickRate ticks one portion of essence has become energyAmount EU.
            game.tick();
            assertEquals(0, generator.getFluidTank().getFluidAmount());
            assertEquals(data.getEnergyAmount(), generator.getEnergy(), 1e-6);

            // With the tank empty nothing more is made.
            game.tick(data.getTickRate());
            assertEquals(data.getEnergyAmount(), generator.getEnergy(), 1e-6);
        } finally {
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
