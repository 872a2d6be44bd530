/*
 * Checks that the mana energy generator takes mana from a burst as a mana pool would. One
 * configured portion must become the configured energy after tickRate ticks, and the generator
 * must stay idle once no mana is left. The same tile is used both through the IManaPool interface
 * and as the generator type.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.mana;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBotania;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyGeneratorConfig;
import vazkii.botania.api.mana.IManaPool;

class TileEnergyManaGeneratorTest {

    @Test
    void manaFromABurstBurnsIntoTheConfiguredEnergy() {
        Launch.Game game = Launch.start(new File("."));
        int x = 720, y = 70, z = 720;
        EnergyGeneratorConfig.ManaGenerator data = TileEnergyGenerator.CONFIG.getManaData();
        try {
            assertTrue(game.place(new ItemStack(ModuleBotania.energyManaGenerator, 1, 0), x, y, z));
            IManaPool pool = (IManaPool) game.world.func_147438_o(x, y, z);
            TileEnergyManaGenerator generator = (TileEnergyManaGenerator) pool;

            // A spreader's burst delivers one portion of mana.
            assertTrue(pool.canRecieveManaFromBursts());
            // Exactly fuelConsume mana is given, one portion, so the pool must be empty after the
            // first burn.
            pool.recieveMana(data.getFuelConsume());
            game.tick(data.getTickRate() - 1);
            assertEquals(0.0, generator.getEnergy());
            // After tickRate ticks the portion has become energyAmount EU.
            game.tick();
            assertEquals(0, pool.getCurrentMana());
            assertEquals(data.getEnergyAmount(), generator.getEnergy(), 1e-6);

            // With no mana left nothing more is made.
            game.tick(data.getTickRate());
            assertEquals(data.getEnergyAmount(), generator.getEnergy(), 1e-6);
        } finally {
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
