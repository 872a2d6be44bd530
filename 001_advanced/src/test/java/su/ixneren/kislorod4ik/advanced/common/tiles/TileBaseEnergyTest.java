/*
 * Checks on a running game that a solar panel next to a macerator powers it through the energy
 * net. The empty machine is filled on the first tick and takes nothing while it is full and idle.
 * While it grinds, it draws back exactly its per-tick use. The world clock and both blocks are
 * restored in the finally block, so the world is left as it was found.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import cpw.mods.fml.common.registry.GameRegistry;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.storage.WorldInfo;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.Reference;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMacerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.TileSolarPanel;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.ZenMacerator;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SolarPanelsConfig;

class TileBaseEnergyTest {

    @Test
    void solarPanelPowersTheMaceratorBesideItThroughTheEnergyNet() {
        Launch.Game game = Launch.start(new File("."));
        int x = 530, y = 70, z = 530;
        // The panel entry named TestPanel1 supplies getDay(), the per-tick day output that the
        // energy checks below are written in.
        SolarPanelsConfig.DataPanel data = SolarPanelsConfig.getInstance().findWithName("TestPanel1");
        WorldInfo info = game.world.func_72912_H();
        // The current world time is saved here and written back in finally.
        long time = info.func_76073_f();
        try {
            // 6000 lies within daytime, so the panel produces its day output on each tick below.
            info.func_76068_b(6000);
            // A pack's script: mods.metaadvanced.Macerator.addRecipe(<minecraft:blaze_rod>, <minecraft:redstone> * 2);
            ZenMacerator.addRecipe(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151072_bj)),
                MineTweakerMC.getIItemStack(new ItemStack(Items.field_151137_ax, 2)));
            // The panel block is looked up by its registered name, the config name TestPanel1 with
            // a solarPanel prefix.
            assertTrue(game.place(new ItemStack(GameRegistry.findBlock(Reference.MOD_ID, "solarPanelTestPanel1")), x, y, z));
            // The macerator goes on the neighbouring x, touching the panel, so the two can
            // connect.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.macerator, 1, 0), x + 1, y, z));
            TileSolarPanel panel = (TileSolarPanel) game.world.func_147438_o(x, y, z);
            TileMacerator machine = (TileMacerator) game.world.func_147438_o(x + 1, y, z);
            // A freshly placed macerator starts at zero, so the first transfer can be measured
            // exactly.
            assertEquals(0.0, machine.energy);

            // The panel's first day output fills the empty macerator at the tick's end.
            game.tick();
            assertEquals(machine.maxEnergy, machine.energy);
            // The panel keeps the rest of one tick's output. For example, with a day output of
            // 1000 and a maxEnergy of 400, it holds 600.
            assertEquals(data.getDay() - machine.maxEnergy, panel.energy);
            game.tick();
            // Read after the second tick, inputEnergy equals the whole maxEnergy taken in by the
            // fill.
            assertEquals(machine.maxEnergy, machine.inputEnergy);

            // Full and with nothing to grind, it takes no more.
            game.tick();
            assertEquals(0.0, machine.inputEnergy);
            // Three ticks of day output minus the single fill, so nothing left the panel after the
            // first tick.
            assertEquals(3 * data.getDay() - machine.maxEnergy, panel.energy);

            // Grinding a blaze rod, each tick's use comes back from the panel.
            game.runOnServer(() -> machine.inputSlots.put(0, new ItemStack(Items.field_151072_bj)));
            // Runs the machine's full operationLength ticks, enough to finish one blaze rod.
            game.tick(machine.operationLength);
            assertNull(machine.inputSlots.get(0));
            ItemStack out = machine.outputSlots.get(0);
            assertNotNull(out);
            assertSame(Items.field_151137_ax, out.func_77973_b());
            // While grinding, each tick's intake matches energyConsume and the buffer stays at
            // maxEnergy, so the panel replaces exactly what was used.
            assertEquals(machine.energyConsume, machine.inputEnergy);
            assertEquals(machine.maxEnergy, machine.energy);
        } finally {
            // The clock is restored and both blocks are removed on the server thread even when an
            // assertion fails.
            info.func_76068_b(time);
            game.runOnServer(() -> {
                game.world.func_147468_f(x, y, z);
                game.world.func_147468_f(x + 1, y, z);
            });
        }
    }
}
