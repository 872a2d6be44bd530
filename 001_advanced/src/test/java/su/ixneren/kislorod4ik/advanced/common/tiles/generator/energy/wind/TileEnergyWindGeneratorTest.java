/*
 * Places a wind generator high above the ground, gives it a rotor and checks the energy it makes
 * tick by tick. It then checks how blocks in the rotor's area cut that output and how a second
 * generator stops it. Each test places blocks through Launch.Game and reads the tile back at the
 * same coordinates. It advances the world with tick and undoes its changes in a finally block, so
 * the spot and the player's position are free for later tests. Expected values come from the
 * rotor's config entry and IC2's kinetic balance setting rather than fixed numbers.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.wind;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import ic2.core.init.MainConfig;
import ic2.core.slot.SlotInvSlot;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerWindEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.WindRotorConfig;

class TileEnergyWindGeneratorTest {

    @Test
    void aRotorHighUpTurnsWindIntoEnergy() {
        Launch.Game game = Launch.start(new File("."));
        // 36 blocks above sea level.
        int x = 740, y = 100, z = 740;
        try {
            assertTrue(game.place(new ItemStack(MetaBlockRegister.blockWindGenerator, 1, 0), x, y, z));
            TileEnergyWindGenerator generator = (TileEnergyWindGenerator) game.world.func_147438_o(x, y, z);

            // The player stands on top of the block with pitch 90, looking straight down, so that
            // use opens the generator's screen.
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            assertInstanceOf(ContainerWindEnergyGenerator.class, container);
            Slot rotorSlot = null;
            // Keeps the screen slot backed by the generator's rotor inventory; if no slot matches,
            // rotorSlot stays null and the next assertion fails.
            for (Object o : container.field_75151_b)
                if (o instanceof SlotInvSlot slot && slot.invSlot == generator.getRotorSlots()) rotorSlot = slot;
            assertNotNull(rotorSlot);
            // The first tier takes only the rotor its config names, not the next tier's.
            ItemStack quantum = TileEnergyGenerator.CONFIG.getWindData(1).getFilteredItems().get(0).getFilteredItem();
            assertFalse(rotorSlot.func_75214_a(quantum));
            ItemStack iridium = TileEnergyGenerator.CONFIG.getWindData(0).getFilteredItems().get(0).getFilteredItem();
            assertTrue(rotorSlot.func_75214_a(iridium));
            // The accepted rotor goes in through the screen slot rather than straight into the
            // tile's inventory.
            rotorSlot.func_75215_d(iridium);

            game.tick();
            WindRotorConfig.Data rotor = WindRotorConfig.getInstance().getData("iridium").orElseThrow();
            // After one tick, at 36 blocks over sea level, both the wind speed and the rotor speed
            // read 36.
            assertEquals(36.0, generator.getWindSpeed());
            assertEquals(36.0, generator.getRotorSpeed());
            // One tick's energy is 36 times the rotor's efficiency times 0.25 times the kinetic
            // factor from IC2's config. The check that it is positive keeps the later equality
            // from passing trivially on zero.
            double perTick = 36 * rotor.getEfficiency() * 0.25 * MainConfig.get().getFloat("balance/energy/generator/Kinetic");
            assertTrue(perTick > 0);
            assertEquals(perTick, generator.getEnergy(), 1e-6);
            game.tick();
            // Energy accumulates: after a second tick the stored amount is exactly twice one
            // tick's output.
            assertEquals(2 * perTick, generator.getEnergy(), 1e-6);

            // Without its rotor it stops.
            rotorSlot.func_75215_d(null);
            game.tick();
            // With the slot emptied, the rotor speed is zero within one tick and the stored energy
            // stays at two ticks' worth.
            assertEquals(0.0, generator.getRotorSpeed());
            assertEquals(2 * perTick, generator.getEnergy(), 1e-6);
        } finally {
            // Closes the screen and moves the player back to 0.5, 65, 0.5 before the block is
            // removed on the server thread.
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }

    @Test
    void blocksInTheRotorsAreaTakeTheirShareOfTheEnergy() {
        Launch.Game game = Launch.start(new File("."));
        int x = 23200, y = 100, z = 200;
        WindRotorConfig.Data rotor = WindRotorConfig.getInstance().getData("iridium").orElseThrow();
        // This is the width of the square disc the rotor covers. With a radius of 2 it would be 5,
        // giving 25 cells.
        int side = 2 * rotor.getRadius() + 1;
        try {
            assertTrue(game.place(new ItemStack(MetaBlockRegister.blockWindGenerator, 1, 0), x, y, z));
            TileEnergyWindGenerator generator = (TileEnergyWindGenerator) game.world.func_147438_o(x, y, z);
            // The rotor goes straight into the tile's slots here, since the first test already
            // covers the screen path.
            generator.getRotorSlots().put(TileEnergyGenerator.CONFIG.getWindData(0).getFilteredItems().get(0).getFilteredItem());
            // The area is looked over once a second.
            game.tick(20);
            // Output is measured as the energy gained over a single tick, after 20 ticks that let
            // the area be scanned.
            double before = generator.getEnergy();
            game.tick();
            double open = generator.getEnergy() - before;
            assertTrue(open > 0);

            // Stone on all six sides: four of them stand in the rotor's disc, whichever way it faces.
            game.runOnServer(() -> {
                game.world.func_147449_b(x, y + 1, z, Blocks.field_150348_b);
                game.world.func_147449_b(x, y - 1, z, Blocks.field_150348_b);
                game.world.func_147449_b(x + 1, y, z, Blocks.field_150348_b);
                game.world.func_147449_b(x - 1, y, z, Blocks.field_150348_b);
                game.world.func_147449_b(x, y, z + 1, Blocks.field_150348_b);
                game.world.func_147449_b(x, y, z - 1, Blocks.field_150348_b);
            });
            game.tick(20);
            before = generator.getEnergy();
            game.tick();
            double walled = generator.getEnergy() - before;
            // Four of the side * side - 1 cells around the generator are stone. With a side of 5
            // that is 4/24, one sixth.
            assertEquals(4.0 / (side * side - 1), generator.getAreaComponent().getObstructedArea(), 1e-9);
            // Each tick's output falls by exactly the obstructed share: walled equals open times
            // one minus that share.
            assertEquals(open * (1 - 4.0 / (side * side - 1)), walled, 1e-6);

            // A second wind generator in the disc stops the rotor.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.blockWindGenerator, 1, 0), x, y + 3, z));
            // After the next scan, the first generator gains nothing over a tick while the second
            // one stands three blocks above it.
            game.tick(20);
            before = generator.getEnergy();
            game.tick();
            assertEquals(before, generator.getEnergy(), 1e-9);
        } finally {
            game.runOnServer(() -> {
                // The offsets cover the generator, the six stone blocks and the second generator
                // at y + 3.
                for (int[] d : new int[][] {{0, 0, 0}, {0, 1, 0}, {0, -1, 0}, {1, 0, 0}, {-1, 0, 0}, {0, 0, 1}, {0, 0, -1}, {0, 3, 0}})
                    game.world.func_147468_f(x + d[0], y + d[1], z + d[2]);
            });
        }
    }
}
