/*
 * Checks the level-1 solid generator with a macerator beside it. Its screen's fuel slot accepts
 * coal but not an apple. Each coal burns for the level's configured time before any energy
 * appears, and it leaves the slot only when its burn ends. The energy made, split between the
 * generator and the macerator, adds up to the fuel value times the level's multiplier. Both blocks
 * are removed and the player is reset in finally.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.solid;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerSolidEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMacerator;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyGeneratorConfig;

class TileEnergySolidGeneratorTest {

    @Test
    void coalBurnsForTheLevelsTimeAndItsEnergyReachesTheMaceratorBeside() {
        Launch.Game game = Launch.start(new File("."));
        int x = -600, y = 70, z = -600;
        // Level 1 data, matching meta 1 of the block placed below.
        EnergyGeneratorConfig.SolidGenerator data = TileEnergyGenerator.CONFIG.getSolidData(1);
        try {
            // The tier-2 item block (meta 1) places a level-1 generator.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.blockSolidEnergyGenerator, 1, 1), x, y, z));
            // The macerator at x + 1 is the neighbour that draws energy, so the totals below add
            // up both tiles.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.macerator, 1, 0), x + 1, y, z));
            TileEnergySolidGenerator generator = (TileEnergySolidGenerator) game.world.func_147438_o(x, y, z);
            TileMacerator machine = (TileMacerator) game.world.func_147438_o(x + 1, y, z);

            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            assertInstanceOf(ContainerSolidEnergyGenerator.class, container);
            Slot fuel = slot(container, generator.getFuelSlots(), 0);
            // An apple is no fuel: the slot refuses it.
            assertFalse(fuel.func_75214_a(new ItemStack(Items.field_151034_e)));
            assertTrue(fuel.func_75214_a(new ItemStack(Items.field_151044_h)));
            fuel.func_75215_d(new ItemStack(Items.field_151044_h, 2));

            // The first coal burns for the level's burn time; nothing is made before it is through.
            game.tick(data.getFuelBurnRate() - 1);
            assertEquals(0.0, generator.getEnergy());
            assertEquals(0.0, machine.energy);
            // Both coal are still in the slot one tick before the burn ends, so a coal is taken
            // only when its burn finishes.
            assertEquals(2, generator.getFuelSlots().get().field_77994_a);
            game.tick();
            assertEquals(1, generator.getFuelSlots().get().field_77994_a);
            // 1600 ticks of furnace fuel times the level's multiplier, shared with the macerator at the tick's end.
            double made = 1600 * data.getMultiplier();
            // A positive macerator energy shows that the transfer happened within the same tick,
            // not merely that the generator holds the total.
            assertTrue(machine.energy > 0);
            assertEquals(made, generator.getEnergy() + machine.energy, 1e-6);

            // The second coal burns out too and the slot empties.
            game.tick(data.getFuelBurnRate());
            assertNull(generator.getFuelSlots().get());
            assertEquals(2 * made, generator.getEnergy() + machine.energy, 1e-6);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> {
                game.world.func_147468_f(x, y, z);
                game.world.func_147468_f(x + 1, y, z);
            });
        }
    }
}
