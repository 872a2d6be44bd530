/*
 * Runs an electric neutron combiner (meta 1) next to a manual one (meta 0), each loaded with
 * neutron collectors. Each collector in the electric combiner needs 600 EU a tick. While it has no
 * energy it makes no progress, though the manual one moves on anyway. After it is given exactly
 * the energy for one full cycle plus 100 EU, the electric combiner turns out twice each
 * collector's result. The 100 EU left over is less than one tick's worth, so it then stops.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.avaritia;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.avaritia.GuiElectricNeutronCombiner;
import su.ixneren.kislorod4ik.advanced.common.utils.avaritia.AvaritiaUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.avaritia.NeutronResults;
import su.ixneren.kislorod4ik.advanced.modules.ModuleAvaritia;

class TileElectricNeutronCombinerTest {

    @Test
    void collectorsInTheCombinersMakeTheirResultsTwiceOverWithEnergyOrOnceWithout() {
        Launch.Game game = Launch.start(new File("."));
        int x = 26000, y = 70, z = 0;
        try {
            // The combiner block: meta 1 the electric combiner, meta 0 the manual one.
            assertTrue(game.place(new ItemStack(ModuleAvaritia.neutronCombiner, 1, 1), x, y, z));
            assertTrue(game.place(new ItemStack(ModuleAvaritia.neutronCombiner, 1, 0), x + 2, y, z));
            TileElectricNeutronCombiner electric = (TileElectricNeutronCombiner) game.world.func_147438_o(x, y, z);
            // The manual combiner is read as its own tile type, two blocks east of the electric
            // one.
            TileNeutronCombiner manual = (TileNeutronCombiner) game.world.func_147438_o(x + 2, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            assertInstanceOf(GuiElectricNeutronCombiner.class, game.mc.field_71462_r);

            // The player puts an ingot collector and two block collectors (tier 8, meta 7) in; a diamond is no collector.
            Slot first = slot(container, electric.getInputSlots(), 0);
            // The input slot refuses an item that is not a collector.
            assertFalse(first.func_75214_a(new ItemStack(Items.field_151045_i)));
            first.func_75215_d(new ItemStack(NeutronResults.INGOT.getBlock(), 1, 7));
            slot(container, electric.getInputSlots(), 1).func_75215_d(new ItemStack(NeutronResults.BLOCK.getBlock(), 2, 7));
            // The manual combiner is loaded directly through its inventory rather than through a
            // screen.
            manual.getInputSlots().put(0, new ItemStack(NeutronResults.DUST.getBlock(), 1, 7));
            game.tick();
            // Three collectors at 600 EU a tick each; without energy the electric one stands still.
            assertEquals(1800, electric.energyConsume, 1e-6);
            // With no energy the electric combiner gains no progress on this tick, while the
            // manual one has already reached 1.
            assertEquals(0, electric.progresses[0]);
            assertEquals(1, manual.progresses[0]);

            int time = AvaritiaUtils.TICKS_FOR_NEUTRON_COLLECTORS[7];
            // Gives exactly 1800 EU for every tick of the tier-8 cycle, plus 100 EU over.
            game.onServer(() -> electric.injectEnergy(ForgeDirection.UNKNOWN, 1800.0 * time + 100, 128));
            game.tick(time - 1);
            assertNull(electric.getOutputSlots().get(0));
            // Slot 1 holds the block collectors and has counted one tick fewer than a full cycle,
            // because the unpowered tick gave it no progress.
            assertEquals(time - 1, electric.progresses[1]);
            game.tick();

            ItemStack ingots = electric.getOutputSlots().get(0);
            assertTrue(NeutronResults.INGOT.stack.func_77969_a(ingots));
            // One ingot collector gives 2 ingots, twice the single result.
            assertEquals(2, ingots.field_77994_a);
            ItemStack blocks = electric.getOutputSlots().get(1);
            assertTrue(NeutronResults.BLOCK.stack.func_77969_a(blocks));
            // Two block collectors give 4 blocks, each of them making its result twice over.
            assertEquals(4, blocks.field_77994_a);
            // Running the full cycle used 1800 × time EU, which leaves the extra 100.
            assertEquals(100, electric.energy, 1e-6);
            // The manual combiner made one dust a tick earlier, with no energy at all.
            ItemStack dust = manual.getOutputSlots().get(0);
            assertTrue(NeutronResults.DUST.stack.func_77969_a(dust));
            assertEquals(1, dust.field_77994_a);

            // What is left is less than a tick's worth: the electric combiner waits.
            game.tick();
            assertEquals(0, electric.progresses[0]);
            assertEquals(100, electric.energy, 1e-6);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> {
                game.world.func_147468_f(x, y, z);
                // Both combiners are removed, so the manual one does not go on working in the
                // world.
                game.world.func_147468_f(x + 2, y, z);
            });
        }
    }
}
